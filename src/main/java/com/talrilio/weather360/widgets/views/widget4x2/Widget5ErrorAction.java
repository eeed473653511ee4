/*
 * Provides one shared, stateless Action1 that casts each value it receives to Throwable and passes
 * it to Widget4x2_5_View.handleError.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import rx.functions.Action1;

final class Widget5ErrorAction implements Action1 {
    private static final Widget5ErrorAction INSTANCE = new Widget5ErrorAction();

    private Widget5ErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // A non-Throwable argument throws ClassCastException before handleError runs.
        Widget4x2_5_View.handleError((Throwable) object);
    }
}
