/*
 * The single shared error handler for the unit-preference subscription: it casts each received
 * object to Throwable and hands it to HomeWidgetLocationAdapter.logUnitError.
 */
package com.talrilio.weather360.widgets.config.selectlocation;


import rx.functions.Action1;

final class LogErrorAction implements Action1 {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        HomeWidgetLocationAdapter.logUnitError((Throwable) o);
    }
}
