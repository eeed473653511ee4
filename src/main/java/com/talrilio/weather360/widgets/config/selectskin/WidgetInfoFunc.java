/*
 * Raw RxJava Func1 that turns a WidgetInfo into the presenter's weather Observable, so it can be
 * passed to flatMap.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import com.talrilio.weather360.domain.entity.WidgetInfo;

import rx.functions.Func1;

final class WidgetInfoFunc implements Func1 {
    private final WidgetSkinPresenter presenter;
    
    private WidgetInfoFunc(WidgetSkinPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(WidgetSkinPresenter presenter) {
        return new WidgetInfoFunc(presenter);
    }

    @Override
    public Object call(Object widgetInfo) {
        // A null input passes the cast and yields the auto-located request; any object that is not
        // a WidgetInfo throws ClassCastException.
        return presenter.buildWeatherRequest((WidgetInfo) widgetInfo);
    }
}
