/*
 * Binds a Widget4x2_9_View into an RxJava Action1. Each emitted pair of view id and bitmap goes to
 * setStatusBitmap, so loadDayImages can place every rendered image as it arrives.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.graphics.Bitmap;
import android.util.Pair;

final class StatusBitmapAction implements rx.functions.Action1<Pair<Integer, Bitmap>> {
    private final Widget4x2_9_View view;

    private StatusBitmapAction(Widget4x2_9_View view) {
        this.view = view;
    }

    public static rx.functions.Action1<Pair<Integer, Bitmap>> create(Widget4x2_9_View view) {
        return new StatusBitmapAction(view);
    }

    @Override
    public void call(Pair<Integer, Bitmap> bitmapPair) {
        view.setStatusBitmap(bitmapPair);
    }
}
