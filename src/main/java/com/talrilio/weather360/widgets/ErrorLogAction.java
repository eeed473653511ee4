/*
 * Logs the message of each error it is handed through Timber; one shared stateless instance serves
 * every subscriber that needs it.
 */
package com.talrilio.weather360.widgets;

final class ErrorLogAction implements rx.functions.Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // Any argument that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) error;
        timber.log.Timber.e(throwable.getMessage());
    }
}
