/*
 * A shared, stateless error callback: its single instance casts each received object to Throwable
 * and passes it to WidgetConfigActivity.access$200.
 */
package com.talrilio.weather360.widgets.config;


import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        WidgetConfigActivity.access$200((Throwable) throwable);
    }
}
