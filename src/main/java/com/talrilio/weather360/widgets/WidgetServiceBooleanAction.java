/*
 * Rx callback that casts each emitted value to Boolean and passes it to the held WidgetService's
 * onPrefChanged. A value of another type throws ClassCastException.
 */
package com.talrilio.weather360.widgets;

final class WidgetServiceBooleanAction implements rx.functions.Action1 {
    private final WidgetService widgetService;

    private WidgetServiceBooleanAction(WidgetService widgetService) {
        this.widgetService = widgetService;
    }

    public static rx.functions.Action1 create(WidgetService widgetService) {
        return new WidgetServiceBooleanAction(widgetService);
    }

    @Override
    public void call(Object value) {
        widgetService.onPrefChanged((Boolean) value);
    }
}
