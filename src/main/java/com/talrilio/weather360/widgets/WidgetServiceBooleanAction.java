package com.talrilio.weather360.widgets;

final class WidgetServiceBooleanAction implements rx.b.b_2 {
    private final WidgetService widgetService;

    private WidgetServiceBooleanAction(WidgetService widgetService) {
        this.widgetService = widgetService;
    }

    public static rx.b.b_2 create(WidgetService widgetService) {
        return new WidgetServiceBooleanAction(widgetService);
    }

    @Override
    public void a(Object value) {
        // The value must be a Boolean or null; any other type throws ClassCastException before
        // onPrefChanged is reached.
        widgetService.onPrefChanged((Boolean) value);
    }
}
