/*
 * Reports a finished weather update with two extra-less broadcasts sent back to back: one plain
 * action and one with a _widget suffix.
 */
package com.talrilio.weather360.broadcast;

import android.content.Context;
import android.content.Intent;

public class WeatherUpdateBroadcaster {

    public static void sendWeatherUpdated(Context context) {
        timber.log.Timber.d("service updated weather");
        Intent intent = new Intent();
        intent.setAction("com.talrilio.weather360.brc_weather_updated");
        context.sendBroadcast(intent);

        // A second intent is needed because an Intent holds only one action; a receiver of either
        // action gets exactly one call.
        Intent widgetIntent = new Intent();
        widgetIntent.setAction("com.talrilio.weather360.brc_weather_updated_widget");
        context.sendBroadcast(widgetIntent);
    }
}
