/*
 * Delivers an Rx emission to the 4x2 presenter: each item is cast to ArrayList and passed to
 * deliverLocations, which forwards it to the presenter's attached view.
 */
package com.talrilio.weather360.widgets.config;

import java.util.ArrayList;

import rx.functions.Action1;

final class LocationsAction implements Action1 {
    private final WidgetConfig4x2Presenter presenter;

    private LocationsAction(WidgetConfig4x2Presenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WidgetConfig4x2Presenter presenter) {
        return new LocationsAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.deliverLocations((ArrayList) object);
    }
}
