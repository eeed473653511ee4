/*
 * Runs AutoLocateService against simulated network-provider fixes. It checks that each move leads
 * to an auto-location broadcast carrying the new city's weather, and that the AUTO_LOCATED city
 * row is rewritten. Fixes are fed through moveTo. Broadcast checks scan every auto-location
 * broadcast recorded so far and take the newest.
 */
package com.talrilio.weather360.service.autolocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.widgets.model.WidgetWeather;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoLocateServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        // Enables the network provider so that fixes simulated on it are delivered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private void moveTo(double latitude, double longitude) {
        // Advances the shadow clock 16 minutes before each fix, so consecutive fixes are at least
        // that far apart in time.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16));
        TestApp.simulateLocation(LocationManager.NETWORK_PROVIDER, latitude, longitude);
    }

    @Test
    public void followsTheDeviceAndRefreshesTheAutoLocatedCity() throws Exception {
        Robolectric.buildService(AutoLocateService.class).create().startCommand(0, 1);
        TestApp.settle(500);
        moveTo(48.8566, 2.3522); // the service skips its first fix
        TestApp.settle(500);
        moveTo(52.52, 13.405);
        TestApp.waitUntil(() -> broadcastCity("Berlin"), 10000);
        // The Berlin broadcast must carry eight daily conditions.
        assertEquals(8, broadcastWeather().getDailyConditions().size());

        moveTo(48.8566, 2.3522);
        TestApp.waitUntil(() -> broadcastCity("Paris"), 10000);
        // The auto-located city is kept under the fixed id AUTO_LOCATED, so the Paris fix must
        // have replaced the Berlin entry there.
        LocationEntity city = new WeatherDaoImpl().getCity("AUTO_LOCATED").toBlocking().first();
        assertEquals("Paris", city.getName());
        assertTrue(city.isAutoLocated());
    }

    private boolean broadcastCity(String name) {
        // The null check lets the waits keep polling until the first auto-location broadcast
        // arrives.
        return broadcastWeather() != null && name.equals(broadcastWeather().getCity().getName());
    }

    /** The weather that the newest auto-location broadcast carries. */
    private WidgetWeather broadcastWeather() {
        // Later matching intents overwrite earlier ones, so the last recorded broadcast wins; null
        // when there is none.
        WidgetWeather newest = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.talrilio.weather360.bcr_auto_location_updated".equals(intent.getAction())) {
                newest = intent.getParcelableExtra("com.talrilio.weather360.auto_location_weather");
            }
        }
        return newest;
    }
}
