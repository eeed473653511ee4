/*
 * Provides one shared error handler for icon subscriptions. It logs the throwable's message at
 * error level through Timber and does nothing else.
 */
package com.talrilio.weather360.ui.drawer.adapters;

final class ErrorLogAction implements rx.functions.Action1<Throwable> {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        timber.log.Timber.e(throwable.getMessage());
    }
}
