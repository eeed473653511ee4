/*
 * Adapts one Widget4x2_4_View to an RxJava Action1: each value passed to call is cast to Pair and
 * forwarded to the view's applyStatusBitmap.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.util.Pair;

import rx.functions.Action1;

final class Widget4ViewPairAction implements Action1 {
    private final Widget4x2_4_View view;

    private Widget4ViewPairAction(Widget4x2_4_View view) {
        this.view = view;
    }

    /**
     * Each call builds a new action bound to the given view.
     */
    public static Action1 forView(Widget4x2_4_View view) {
        return new Widget4ViewPairAction(view);
    }

    @Override
    public void call(Object object) {
        view.applyStatusBitmap((Pair) object);
    }
}
