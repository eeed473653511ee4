/*
 * Singleton RxJava error callback: call casts the received value to Throwable and prints its stack
 * trace, so a non-Throwable value throws ClassCastException.
 */
package com.talrilio.weather360.widgets.views.widget4x1;

final class Widget4x1_16_ErrorAction implements rx.functions.Action1 {
    private static final Widget4x1_16_ErrorAction INSTANCE = new Widget4x1_16_ErrorAction();

    private Widget4x1_16_ErrorAction() {

    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        Throwable throwable = (Throwable) error;
        throwable.printStackTrace();
    }
}
