/*
 * Sends an implicit broadcast announcing that the auto-located place's weather changed, with the
 * new WidgetWeather attached as an extra.
 */
package com.talrilio.weather360.broadcast;

import android.content.Context;
import android.content.Intent;

import com.talrilio.weather360.widgets.model.WidgetWeather;

public class AutoLocationBroadcaster {

    public static String AUTO_LOCATION_WEATHER_EXTRA = "com.talrilio.weather360.auto_location_weather";
    public static String AUTO_LOCATION_UPDATED_ACTION = "com.talrilio.weather360.bcr_auto_location_updated";

    public static void sendAutoLocationUpdate(Context context, WidgetWeather weather) {
        timber.log.Timber.d("auto location changed");
        Intent intent = new Intent();
        intent.setAction(AutoLocationBroadcaster.AUTO_LOCATION_UPDATED_ACTION);
        // Receivers read this back under AUTO_LOCATION_WEATHER_EXTRA; this putExtra overload needs
        // WidgetWeather to be Parcelable or Serializable.
        intent.putExtra(AUTO_LOCATION_WEATHER_EXTRA, weather);
        context.getApplicationContext().sendBroadcast(intent);
    }
}
