/*
 * Broadcast receiver that turns off the automatic location preference when location providers
 * change and location is no longer fully available. Each broadcast first injects the preference
 * store through a GPS location subcomponent, then checks both providers with isLocationEnabled.
 */
package com.talrilio.weather360.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.ui.settings.gps.GpsLocationHolder;

import javax.inject.Inject;

public class GpsLocationReceiver extends BroadcastReceiver {

    @Inject
    PreferenceStoreImpl preferences;

    // True only when both the GPS and the network provider are enabled.
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled;
        // A provider query that throws counts as disabled instead of aborting the whole check.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
            gpsEnabled = false;
        }
        boolean networkEnabled;
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
            networkEnabled = false;
        }
        return gpsEnabled && networkEnabled;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
       // Injection runs on every onReceive, before preferences is read below.
       WeatherApplication.getAppComponent(context).getGpsLocationSubcomponent(new GpsLocationHolder()).inject(this);

        // Example: with GPS on but network off, isLocationEnabled returns false, so
        // pref_auto_location is set to false.
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED") && !isLocationEnabled(context)) {
            preferences.putBoolean("pref_auto_location", false);
        }
    }
}
