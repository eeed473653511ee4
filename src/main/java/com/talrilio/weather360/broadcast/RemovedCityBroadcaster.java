/*
 * Broadcasts a removal notice whose CITY_EXTRA extra carries the removed CityWidget itself, sent
 * from the application context.
 */
package com.talrilio.weather360.broadcast;

import android.content.Context;
import android.content.Intent;

import com.talrilio.weather360.domain.entity.widget.CityWidget;

public class RemovedCityBroadcaster {

    public static String CITY_EXTRA = "city";
    public static String REMOVED_CITY_ACTION = "com.talrilio.weather360.bcr_removed_city";

    public static void sendRemovedCity(Context context, CityWidget city) {
        // city must not be null: getName() runs before the intent is built, so a null city throws
        // and nothing is broadcast.
        timber.log.Timber.d("%s Removed", city.getName());
        Intent intent = new Intent();
        intent.setAction(REMOVED_CITY_ACTION);
        // CityWidget must be Parcelable or Serializable for this putExtra overload to compile.
        intent.putExtra(CITY_EXTRA, city);
        context.getApplicationContext().sendBroadcast(intent);
    }
}
