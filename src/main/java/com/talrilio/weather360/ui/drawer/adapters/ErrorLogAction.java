package com.talrilio.weather360.ui.drawer.adapters;

/**
 * Stateless, so a single shared instance serves every subscription. It logs only the throwable's
 * message.
 */
final class ErrorLogAction implements rx.b.b_2<Throwable> {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.b.b_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Throwable throwable) {
        j.a.a_2.d(throwable.getMessage());
    }
}
