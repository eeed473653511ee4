/*
 * Adapts a Widget4x2_DailyView to an RxJava Action1. Each emitted pair of view id and bitmap is
 * forwarded to the view's setDayBitmap as a side effect of the stream.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.graphics.Bitmap;
import android.util.Pair;

final class DailyBitmapAction implements rx.functions.Action1<Pair<Integer, Bitmap>> {
    private final Widget4x2_DailyView view;

    private DailyBitmapAction(Widget4x2_DailyView view) {
        this.view = view;
    }

    public static rx.functions.Action1<Pair<Integer, Bitmap>> create(Widget4x2_DailyView view) {
        return new DailyBitmapAction(view);
    }

    @Override
    public void call(Pair<Integer, Bitmap> bitmapPair) {
        view.setDayBitmap(bitmapPair);
    }
}
