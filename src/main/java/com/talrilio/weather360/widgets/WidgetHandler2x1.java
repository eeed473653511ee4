/*
 * AppWidget provider for the 2x1 widget size. On deletion it hands the removed ids to the
 * inherited deleteWidgets. On any broadcast carrying its ids extra, it redraws the widgets listed
 * in the buffer of the shared WidgetWeatherCache. System update calls go straight to the parent.
 */
package com.talrilio.weather360.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.model.WidgetWeatherCache;

import java.util.ArrayList;

public class WidgetHandler2x1 extends WidgetProvider {


    public static String idsExtraKey = "com.talrilio.weather360.widgets.WidgetHandler2x1.ids";
    public static String dataExtraKey =
        "com.talrilio.weather360.widgets.WidgetHandler2x1.data";

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        deleteWidgets(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only the presence of the key is checked; the ids and the weather both come from the
        // cache's buffer lists, not from the intent.
        if (intent.hasExtra(idsExtraKey)) {
            ArrayList<WidgetWeather> weather = WidgetWeatherCache.getInstance()
                .getWeatherBuffer();
            updateWidgets(context, WidgetWeatherCache.getInstance().getBufferIds(), weather,
                WidgetSizes.Widget_2x1);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
