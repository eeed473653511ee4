package com.talrilio.weather360.widgets.views.widget4x2;

/**
 * Stateless shared instance. It routes to logStatusImageError, which records only the message.
 */
final class DailyErrorLogger implements rx.b.b_2<Throwable> {
    private static final DailyErrorLogger instance = new DailyErrorLogger();

    private DailyErrorLogger() {
    }

    public static rx.b.b_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void a(Throwable throwable) {
        Widget4x2_DailyView.logStatusImageError(throwable);
    }
}
