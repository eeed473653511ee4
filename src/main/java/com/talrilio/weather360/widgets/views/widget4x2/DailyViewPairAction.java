/*
 * Adapts one Widget4x2_DailyView to an RxJava Action1: each value passed to call is cast to Pair
 * and forwarded to that view's setStatusBitmap.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.util.Pair;

import rx.functions.Action1;

final class DailyViewPairAction implements Action1 {
    private final Widget4x2_DailyView view;

    private DailyViewPairAction(Widget4x2_DailyView view) {
        this.view = view;
    }

    public static Action1 forView(Widget4x2_DailyView view) {
        return new DailyViewPairAction(view);
    }

    @Override
    public void call(Object object) {
        // A non-Pair argument throws ClassCastException here.
        view.setStatusBitmap((Pair) object);
    }
}
