/*
 * Stateless Rx error callback, shared as one instance, that casts each error to Throwable and
 * passes it to WidgetService's static notifyError.
 */
package com.talrilio.weather360.widgets;

final class WidgetServiceErrorNotifier implements rx.functions.Action1 {
    private static final WidgetServiceErrorNotifier INSTANCE = new WidgetServiceErrorNotifier();

    private WidgetServiceErrorNotifier() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        WidgetService.notifyError((Throwable) error);
    }
}
