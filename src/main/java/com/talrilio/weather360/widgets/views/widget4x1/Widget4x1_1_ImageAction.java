/*
 * RxJava callback bound to one Widget4x1_1_View; call hands each emitted image pair to that view's
 * applyBitmap.
 */
package com.talrilio.weather360.widgets.views.widget4x1;

import android.graphics.Bitmap;
import android.util.Pair;

final class Widget4x1_1_ImageAction implements rx.functions.Action1 {
    private final Widget4x1_1_View view;

    private Widget4x1_1_ImageAction(Widget4x1_1_View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(Widget4x1_1_View view) {
        return new Widget4x1_1_ImageAction(view);
    }

    @Override
    public void call(Object value) {
        // The generic cast only checks for Pair at runtime; Integer and Bitmap are not verified
        // here.
        Pair<Integer, Bitmap> image = (Pair<Integer, Bitmap>) value;
        view.applyBitmap(image);
    }
}
