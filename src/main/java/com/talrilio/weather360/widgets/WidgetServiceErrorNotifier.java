package com.talrilio.weather360.widgets;

/**
 * Stateless shared instance forwarding to WidgetService.notifyError, not handleError. A
 * non-Throwable argument throws ClassCastException.
 */
final class WidgetServiceErrorNotifier implements rx.b.b_2 {
    private static final WidgetServiceErrorNotifier INSTANCE = new WidgetServiceErrorNotifier();

    private WidgetServiceErrorNotifier() {
    }

    public static rx.b.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object error) {
        WidgetService.notifyError((Throwable) error);
    }
}
