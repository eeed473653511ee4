/*
 * One shared, stateless instance logs only the error's message at error level through Timber;
 * neither the stack trace nor the exception type is logged.
 */
package com.talrilio.weather360;

import rx.functions.Action1;

/**
 * Logs errors of the locale subscription.
 */
final class LogErrorAction implements Action1<Throwable> {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
        // Use getInstance();
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        timber.log.Timber.e(throwable.getMessage());
    }
}
