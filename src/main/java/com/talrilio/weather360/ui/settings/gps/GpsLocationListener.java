/*
 * Single-method contract that is handed a GpsLocationReceiver through inject.
 */
package com.talrilio.weather360.ui.settings.gps;

import com.talrilio.weather360.ui.settings.GpsLocationReceiver;

public interface GpsLocationListener
{
    void inject(GpsLocationReceiver gpsLocationReceiver);
}
