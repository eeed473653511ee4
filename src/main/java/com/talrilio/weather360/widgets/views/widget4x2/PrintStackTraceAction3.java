/*
 * Provides one shared, stateless Action1 that casts each value it receives to Throwable and prints
 * its stack trace.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import rx.functions.Action1;

final class PrintStackTraceAction3 implements Action1 {
    /**
     * The class holds no state, so every getInstance call returns this single instance.
     */
    private static final PrintStackTraceAction3 INSTANCE = new PrintStackTraceAction3();

    private PrintStackTraceAction3() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
