/*
 * A single shared RxJava error callback that holds no state. Each Throwable it receives has its
 * stack trace printed through Throwable.printStackTrace, which writes to standard error.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

final class StackTracePrinter implements rx.functions.Action1<Throwable> {
    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
