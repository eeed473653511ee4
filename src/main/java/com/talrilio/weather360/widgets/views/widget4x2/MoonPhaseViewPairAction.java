/*
 * Adapts one Widget4x2_MoonPhaseView to an RxJava Action1: each value passed to call is cast to
 * Pair and forwarded to the view's setStatusBitmap.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.util.Pair;

import rx.functions.Action1;

final class MoonPhaseViewPairAction implements Action1 {
    private final Widget4x2_MoonPhaseView view;

    private MoonPhaseViewPairAction(Widget4x2_MoonPhaseView view) {
        this.view = view;
    }

    public static Action1 forView(Widget4x2_MoonPhaseView view) {
        return new MoonPhaseViewPairAction(view);
    }

    @Override
    public void call(Object object) {
        // A non-Pair argument throws ClassCastException before the view is touched.
        view.setStatusBitmap((Pair) object);
    }
}
