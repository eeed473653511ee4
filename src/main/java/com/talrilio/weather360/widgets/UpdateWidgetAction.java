/*
 * Rx completion action that pushes one prepared widget view to AppWidgetManager for one widget id
 * once that view's weather has loaded. It keeps the id list and an index rather than the id, so
 * the id is read from the list when the action runs, not when it is created.
 */
package com.talrilio.weather360.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.talrilio.weather360.widgets.views.WidgetBaseView;

import java.util.ArrayList;

final class UpdateWidgetAction implements rx.functions.Action0 {
    private final Context context;
    private final ArrayList widgetIds;
    private final int index;
    private final WidgetBaseView view;

    private UpdateWidgetAction(Context context,
                               ArrayList widgetIds,
                               int index,
                               WidgetBaseView view) {
        this.context = context;
        this.widgetIds = widgetIds;
        this.index = index;
        this.view = view;
    }

    public static rx.functions.Action0 create(Context context,
                                  ArrayList widgetIds,
                                  int index,
                                  WidgetBaseView view) {
        return new UpdateWidgetAction(context, widgetIds, index, view);
    }

    @Override
    public void call() {
        // The raw list element is cast to Integer and unboxed to the int id. With index 1 over ids
        // [7, 9], this replaces widget 9's content with view.
        AppWidgetManager.getInstance(context).updateAppWidget((Integer) widgetIds.get(index), view);
    }
}
