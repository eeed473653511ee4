package com.talrilio.weather360.service.autolocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import localserver.Places;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AutoLocateServiceTest.DeviceGeocoder.class)
public class AutoLocateServiceTest {

    /** The device's geocoder: the locality of the listed place nearest to the point. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Places.Place place = Places.nearest(latitude, longitude);
            Address address = new Address(Locale.US);
            address.setLocality(place.name);
            address.setAdminArea(place.region);
            return Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager =
            (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private void moveTo(double latitude, double longitude) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16));
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
    }

    @Test
    public void followsTheDeviceAndRefreshesTheAutoLocatedCity() throws Exception {
        Robolectric.buildService(AutoLocateService.class).create().startCommand(0, 1);
        moveTo(48.8566, 2.3522);
        TestApp.settle(500);
        moveTo(52.52, 13.405);

        TestApp.waitUntil(() -> broadcastWeather() != null, 10000);
        assertEquals("Berlin", broadcastWeather().getCity().getName());
        assertEquals(8, broadcastWeather().getDailyConditions().size());
        LocationEntity city = new WeatherDaoImpl().getCity("AUTO_LOCATED").toBlocking().first();
        assertEquals("Berlin", city.getName());
        assertTrue(city.isAutoLocated());
    }

    private WidgetWeather broadcastWeather() {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.talrilio.weather360.bcr_auto_location_updated".equals(intent.getAction())) {
                return intent.getParcelableExtra("com.talrilio.weather360.auto_location_weather");
            }
        }
        return null;
    }
}
