/*
 * Singleton RxJava error callback that casts the received object to Throwable and writes only its
 * message to the error log through Timber.
 */
package com.talrilio.weather360.widgets;

import rx.functions.Action1;

/**
 * Logs the message of a failed widget load.
 */

final class LogErrorAction implements Action1 {

    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * Any argument that is not a Throwable fails with ClassCastException here, and a null argument
     * fails with NullPointerException.
     */
    @Override
    public void call(Object o) {
        timber.log.Timber.e(((Throwable) o).getMessage());
    }
}
