/*
 * Provides one shared, stateless Action1 that casts each value it receives to Throwable and prints
 * its stack trace.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import rx.functions.Action1;

final class PrintStackTraceAction7 implements Action1 {
    /**
     * The class holds no state, so every getInstance call returns this single instance.
     */
    private static final PrintStackTraceAction7 INSTANCE = new PrintStackTraceAction7();

    private PrintStackTraceAction7() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
