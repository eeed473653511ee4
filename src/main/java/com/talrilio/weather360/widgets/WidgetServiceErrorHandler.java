/*
 * Stateless Rx error callback, shared as one instance, that casts each error to Throwable and
 * passes it to WidgetService's static handleError.
 */
package com.talrilio.weather360.widgets;

final class WidgetServiceErrorHandler implements rx.functions.Action1 {
    private static final WidgetServiceErrorHandler INSTANCE = new WidgetServiceErrorHandler();

    private WidgetServiceErrorHandler() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        WidgetService.handleError((Throwable) error);
    }
}
