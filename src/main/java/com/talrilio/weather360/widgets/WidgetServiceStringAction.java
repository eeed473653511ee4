/*
 * Rx callback that casts each emitted value to String and passes it to the held WidgetService's
 * onLangChanged. A value of another type throws ClassCastException.
 */
package com.talrilio.weather360.widgets;

final class WidgetServiceStringAction implements rx.functions.Action1 {
    private final WidgetService widgetService;

    private WidgetServiceStringAction(WidgetService widgetService) {
        this.widgetService = widgetService;
    }

    public static rx.functions.Action1 create(WidgetService widgetService) {
        return new WidgetServiceStringAction(widgetService);
    }

    @Override
    public void call(Object value) {
        widgetService.onLangChanged((String) value);
    }
}
