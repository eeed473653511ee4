/*
 * Connects the adapter's widget-info subscription back to the adapter. Every emitted object is
 * cast to WidgetInfo and passed to selectCity, which moves the marked card to that widget's city.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import com.talrilio.weather360.domain.entity.WidgetInfo;


import rx.functions.Action1;

final class SelectCityAction implements Action1 {
    private final HomeWidgetLocationAdapter adapter;

    private SelectCityAction(HomeWidgetLocationAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(HomeWidgetLocationAdapter adapter) {
        return new SelectCityAction(adapter);
    }

    @Override
    public void call(Object object) {
        adapter.selectCity((WidgetInfo) object);
    }
}
