package com.talrilio.weather360.usecase;

import rx.functions.Action1;

/**
 * Logs errors of subscriptions that were given no error handler.
 */
final class UnhandledErrorAction implements Action1<Throwable> {
    private static final UnhandledErrorAction INSTANCE = new UnhandledErrorAction();

    private UnhandledErrorAction() {
        // Use getInstance();
    }

    /**
     * Stateless, so a single shared instance is enough.
     */
    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        // The class name is included so the type still shows when the message is null. For
        // example, an IOException with no message logs "UnHandled Error from(java.io.IOException):
        // null".
        timber.log.Timber.e("UnHandled Error from(" + throwable.getClass().getName() + "): " + throwable.getMessage());
    }
}
