/*
 * Adapts one Widget4x2_21_View to an RxJava Action1: each value passed to call is cast to Pair and
 * forwarded to the view's setStatusImage.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.util.Pair;

import rx.functions.Action1;

final class Widget21ViewPairAction implements Action1 {
    private final Widget4x2_21_View view;

    private Widget21ViewPairAction(Widget4x2_21_View view) {
        this.view = view;
    }

    public static Action1 forView(Widget4x2_21_View view) {
        return new Widget21ViewPairAction(view);
    }

    @Override
    public void call(Object object) {
        // A non-Pair argument throws ClassCastException here.
        view.setStatusImage((Pair) object);
    }
}
