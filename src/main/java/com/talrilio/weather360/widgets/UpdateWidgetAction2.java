/*
 * RxJava success callback that holds a context, a widget id and an already rendered view. When
 * called, it hands that view to AppWidgetManager, which replaces the widget's on-screen contents.
 */
package com.talrilio.weather360.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.talrilio.weather360.widgets.views.WidgetBaseView;

import rx.functions.Action0;

/**
 * Pushes a rendered widget view to the AppWidgetManager once loading completes.
 */

final class UpdateWidgetAction2 implements Action0 {


    private final Context context;
    private final int widgetId;
    private final WidgetBaseView view;

    private UpdateWidgetAction2(Context context, int widgetId, WidgetBaseView view) {
        this.context = context;
        this.widgetId = widgetId;
        this.view = view;
    }

    public static Action0 create(Context context, int widgetId, WidgetBaseView view) {
        return new UpdateWidgetAction2(context, widgetId, view);
    }

    /**
     * This runs on whatever scheduler delivers the result. WidgetUpdater.renderWeather observes on
     * the Android main thread, so there the update happens on the main thread.
     */
    @Override
    public void call() {
        AppWidgetManager.getInstance(context)
                .updateAppWidget(widgetId, view);
    }
}
