package com.talrilio.weather360.widgets.views.widget4x2;

/**
 * Stateless shared instance. a prints the full stack trace to standard error.
 */
final class StackTracePrinter implements rx.b.b_2<Throwable> {
    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static rx.b.b_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
