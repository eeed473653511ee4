package com.talrilio.weather360.widgets;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final class ErrorLogAction implements rx.b.b_2 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.b.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object error) {
        // Only the message is logged and the stack trace is dropped. A non-Throwable argument
        // throws ClassCastException.
        Throwable throwable = (Throwable) error;
        j.a.a_2.d(throwable.getMessage());
    }
}
