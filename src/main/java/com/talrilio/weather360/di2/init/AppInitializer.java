package com.talrilio.weather360.di2.init;

import android.app.Application;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

/**
 * One-time app-wide set-up, called from both the Application and the main screen: the first call
 * sets Joda-Time's default zone to the device's zone, later calls do nothing.
 */
public final class AppInitializer {
    private static boolean initialized;

    private AppInitializer() {
    }

    public static synchronized void initialize(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
    }
}
