package com.talrilio.weather360.widgets;

/**
 * Stateless shared instance that forwards every error to WidgetService.handleError. A
 * non-Throwable argument throws ClassCastException.
 */
final class WidgetServiceErrorHandler implements rx.b.b_2 {
    private static final WidgetServiceErrorHandler INSTANCE = new WidgetServiceErrorHandler();

    private WidgetServiceErrorHandler() {
    }

    public static rx.b.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object error) {
        WidgetService.handleError((Throwable) error);
    }
}
