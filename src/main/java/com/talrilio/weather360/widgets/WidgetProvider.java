/*
 * Android widget provider that builds each widget's view from its stored setup and loads its
 * weather into it. onReceive and onDeleted fill widgetFactory and widgetUpdater through the
 * application component extended with WidgetModule. updateWidgets and deleteWidgets use those
 * fields, so an injection must have run before either is called. In updateWidgets, loading runs on
 * the io scheduler and each result reaches AppWidgetManager on the main thread through
 * UpdateWidgetAction, while failures are only logged through ErrorLogAction.
 */
package com.talrilio.weather360.widgets;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.di.WidgetModule;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;

import java.util.ArrayList;

public class WidgetProvider extends AppWidgetProvider {

    WidgetViewFactory widgetFactory;
    PreferenceStoreImpl widgetUpdater;

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context,
                          int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The framework's onReceive dispatches to this callback before WidgetProvider.onReceive
        // reaches its own injection, so this method injects on its own.
        WeatherApplication.getComponent(context)
                .plus(new WidgetModule())
                .inject(this);
    }

    @Override
    public void onReceive(Context context,
                          Intent intent) {
        super.onReceive(context, intent);
        // Each broadcast builds a new subcomponent and injects again, so both fields are replaced
        // on every receive.
        WeatherApplication.getComponent(context)
                .plus(new WidgetModule())
                .inject(this);
    }

    protected void updateWidgets(Context context,
                                 ArrayList<Integer> appWidgetIds,
                                 ArrayList<WidgetWeather> weatherList,
                                 WidgetSizes widgetSize) {
        // Both lists must be non-null and non-empty, or nothing happens. weatherList is read at
        // the same index as appWidgetIds, so it needs at least as many entries.
        if (appWidgetIds != null && appWidgetIds.size() != 0 && weatherList != null && weatherList.size() != 0) {
            for (int i = 0; i < appWidgetIds.size(); i++) {
                int appWidgetId = appWidgetIds.get(i);
                WidgetBaseView widgetBaseView = widgetFactory.createWidgetView(appWidgetId, widgetSize);
                widgetBaseView.setConfigClickIntent(appWidgetId, widgetSize);
                // A null weather entry leaves that widget as it was. With ids [7, 9] and weather
                // [w, null], only widget 7 is updated.
                if (weatherList.get(i) != null) {
                    widgetBaseView.loadWeather(weatherList.get(i))
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(UpdateWidgetAction.create(context, appWidgetIds, i, widgetBaseView), ErrorLogAction.instance());
                }
            }
        }
    }

    protected void deleteWidgets(Context context,
                                 int[] appWidgetIds) {
        // Clears the stored info of each id in turn; an empty array does nothing.
        for (int appWidgetId : appWidgetIds) {
            widgetUpdater.clearWidgetInfo(appWidgetId);
        }
    }
}
