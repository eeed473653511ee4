/*
 * Adapts the use case's stream to the 4x1 presenter: each emitted value is cast to a list of
 * installed widget infos and handed to deliverWidgets, so a non-ArrayList value throws
 * ClassCastException.
 */
package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;

import java.util.ArrayList;

final class WidgetConfig4x1DeliverAction implements rx.functions.Action1 {
    private final WidgetConfig4x1Presenter presenter;

    private WidgetConfig4x1DeliverAction(WidgetConfig4x1Presenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(WidgetConfig4x1Presenter presenter) {
        return new WidgetConfig4x1DeliverAction(presenter);
    }

    @Override public void call(Object widgets) {
        presenter.deliverWidgets((ArrayList<InstalledWidgetInfo>) widgets);
    }
}
