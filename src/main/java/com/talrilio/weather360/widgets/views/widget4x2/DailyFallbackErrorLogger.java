/*
 * A single shared, stateless RxJava error callback that hands each Throwable to
 * Widget4x2_DailyView.logDayImageError. The daily view attaches it to its per-day icon streams so
 * their failures get logged.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

final class DailyFallbackErrorLogger implements rx.functions.Action1<Throwable> {
    private static final DailyFallbackErrorLogger instance = new DailyFallbackErrorLogger();

    private DailyFallbackErrorLogger() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        Widget4x2_DailyView.logDayImageError(throwable);
    }
}
