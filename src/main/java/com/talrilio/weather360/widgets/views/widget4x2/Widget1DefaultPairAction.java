/*
 * Adapts one Widget4x2_1_Default to an RxJava Action1: each value passed to call is cast to Pair
 * and forwarded to its setStatusImage.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.util.Pair;

import rx.functions.Action1;

final class Widget1DefaultPairAction implements Action1 {
    private final Widget4x2_1_Default view;

    private Widget1DefaultPairAction(Widget4x2_1_Default view) {
        this.view = view;
    }

    public static Action1 forView(Widget4x2_1_Default view) {
        return new Widget1DefaultPairAction(view);
    }

    @Override
    public void call(Object object) {
        // A non-Pair argument throws ClassCastException here.
        view.setStatusImage((Pair) object);
    }
}
