/*
 * Stateless RxJava error callback that passes any Throwable to
 * HomeWidgetLocationAdapter.logWidgetInfoError. getInstance returns the one shared instance every
 * time.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

final class ErrorLoggingAction implements rx.functions.Action1<Throwable> {
    private static final ErrorLoggingAction INSTANCE = new ErrorLoggingAction();

    private ErrorLoggingAction() {}

    @Override public void call(Throwable throwable) {
        HomeWidgetLocationAdapter.logWidgetInfoError(throwable);
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }
}
