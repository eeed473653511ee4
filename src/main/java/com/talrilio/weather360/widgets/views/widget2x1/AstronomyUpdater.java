/*
 * Adapts a Widget2x1_3_View into an RxJava Action1 that hands each emitted Astronomy value
 * straight to the view's bindAstronomy.
 */
package com.talrilio.weather360.widgets.views.widget2x1;

import com.talrilio.weather360.domain.entity.Astronomy;

import rx.functions.Action1;

final class AstronomyUpdater implements Action1<Astronomy> {

    private final Widget2x1_3_View view;

    private AstronomyUpdater(Widget2x1_3_View view) {
        this.view = view;
    }

    /**
     * The factory is the only way to build one.
     */
    public static Action1<Astronomy> create(Widget2x1_3_View view) {
        return new AstronomyUpdater(view);
    }

    @Override
    public void call(Astronomy astronomy) {
        view.bindAstronomy(astronomy);
    }

}
