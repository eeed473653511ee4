/*
 * Checks that turning GPS off clears the stored auto-location preference. Providers are toggled
 * through the shadow LocationManager, and the default shared preferences are read back after the
 * main looper has run whatever the change triggered.
 */
package com.talrilio.weather360.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GpsLocationReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Sets both providers' enabled state, then idles the main looper so any callback the change
     * posts runs before the caller reads preferences.
     */
    private void providers(boolean gps, boolean network) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gpsOffTurnsAutoLocationOff() {
        preferences.edit().putBoolean("pref_auto_location", true).commit();

        // With both providers on, the stored true must survive, so the next step shows that it is
        // the GPS change that clears it.
        providers(true, true);
        assertTrue(preferences.getBoolean("pref_auto_location", false));

        providers(false, true);
        // The default of true means only a stored false passes.
        assertFalse(preferences.getBoolean("pref_auto_location", true));
    }
}
