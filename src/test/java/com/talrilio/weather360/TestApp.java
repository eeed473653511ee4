package com.talrilio.weather360;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository2.WeatherRepositoryImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import localserver.LocalServers;

import okhttp3.OkHttpClient;

/**
 * Shared by the tests: the local server replacements, waiting for work that the app hands to
 * background schedulers and back to the main thread, and the steps that several tests take alike.
 */
public final class TestApp {

    /** A city saved by several screen tests. */
    public static final City PARIS = City.create("paris", "Paris", "Ile-de-France", 48.8566f, 2.3522f, false, 0);

    /** A second city saved by several screen tests. */
    public static final City TOKYO = City.create("tokyo", "Tokyo", "Tokyo", 35.6762f, 139.6503f, false, 0);

    private TestApp() {
    }

    /** Starts the local server replacements (once per JVM). */
    public static void startServers() throws java.io.IOException {
        LocalServers.start();
    }

    /** Runs the main looper until the condition holds, or fails after the timeout. */
    public static void waitUntil(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, letting background work post its results. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Saves the city, and its weather from the forecast replacement, as the app does after a search. */
    public static Weather saveCity(City city) {
        WeatherDaoImpl dao = new WeatherDaoImpl();
        dao.saveCity(new LocationEntity(city.name(), city.stateName(), city.id(), city.longitude(),
                city.latitude(), false)).toBlocking().first();
        PreferenceStoreImpl preferences = new PreferenceStoreImpl(new SystemConfig("en"),
                RuntimeEnvironment.getApplication(), new Gson());
        return new WeatherRepositoryImpl(dao, preferences, new LruCache<>(4),
                new String[]{"http://127.0.0.1:18080/weather/"}, new OkHttpClient())
                .getWidgetWeatherFor(city).toBlocking().first();
    }

    /** Marks the intro as done and the home help as seen, so the main screen opens straight away. */
    public static void skipIntro() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_first_run", false).putBoolean("pref_show_home_help", false).commit();
    }

    /** Picks the drawer's entry as the user does (open, select, close) and lets the screen settle. */
    public static void openFromDrawer(MainActivity activity, int itemId) throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.main_drawer);
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.main_navigation))
                .getMenu().findItem(itemId));
        drawer.closeDrawer(Gravity.START, false);
        settle(300);
    }

    /** Switches the provider on and reports the device at the point through it. */
    public static void simulateLocation(String provider, double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(provider, true);
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
    }

    /** Whether the view, or a view under it, shows exactly the text. */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
