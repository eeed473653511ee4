/*
 * A single shared RxJava error callback that holds no state. Each Throwable it receives is handed
 * to Widget4x2_DailyView.logStatusImageError, which logs its message through Timber.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

final class DailyErrorLogger implements rx.functions.Action1<Throwable> {
    private static final DailyErrorLogger instance = new DailyErrorLogger();

    private DailyErrorLogger() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        Widget4x2_DailyView.logStatusImageError(throwable);
    }
}
