/*
 * Wraps a preview request as an RxJava Action0. The static factory captures the activity, widget
 * view and widget size, and each later call() hands those same three values to the activity's
 * addPreview. Nothing runs at creation time, so the preview is added only when whoever holds the
 * action invokes it.
 */
package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.views.WidgetBaseView;


import rx.functions.Action0;

final class ApplySelectionAction implements Action0 {
    private final WidgetConfigActivity activity;
    private final WidgetBaseView view;
    private final WidgetSizes widgetSize;

    private ApplySelectionAction(WidgetConfigActivity activity,
                                 WidgetBaseView view,
                                 WidgetSizes widgetSize) {
        this.activity = activity;
        this.view = view;
        this.widgetSize = widgetSize;
    }

    public static Action0 create(WidgetConfigActivity activity,
                             WidgetBaseView view,
                             WidgetSizes widgetSize) {
        return new ApplySelectionAction(activity, view, widgetSize);
    }

    @Override
    public void call() {
        activity.addPreview(view, widgetSize);
    }
}
