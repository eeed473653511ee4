package com.talrilio.weather360.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.LruCache;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository2.WeatherRepositoryImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void switchesWriteTheirPreferencesAndTheForecastFollowsThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        preferences.edit().putBoolean("pref_first_run", false).putBoolean("pref_show_home_help", false).commit();
        TestApp.startServers();
        City paris = City.create("paris", "Paris", "Ile-de-France", 48.8566f, 2.3522f, false, 0);
        WeatherDaoImpl dao = new WeatherDaoImpl();
        dao.saveCity(new LocationEntity(paris.name(), paris.stateName(), paris.id(), paris.longitude(),
                paris.latitude(), false)).toBlocking().first();
        new WeatherRepositoryImpl(dao, new PreferenceStoreImpl(new SystemConfig("en"), app, new Gson()),
                new LruCache<>(4), new String[]{app.getString(R.string.weather_address)}, new OkHttpClient())
                .getWidgetWeatherFor(paris).toBlocking().first();

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        TextView temp = main.findViewById(R.id.homepage_txt_temp);
        TextView time = main.findViewById(R.id.home_page_time);
        TestApp.waitUntil(() -> temp.getText().toString().matches("-?\\d+°"), 10000);
        int celsius = Integer.parseInt(temp.getText().toString().replace("°", ""));
        // The page skips the first (debounced, 3 s) emission of the unit and clock preferences.
        TestApp.settle(3500);

        DrawerLayout drawer = main.findViewById(R.id.main_drawer);
        drawer.openDrawer(Gravity.START, false);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.main_navigation))
                .getMenu().findItem(R.id.action_nav_settings));
        drawer.closeDrawer(Gravity.START, false);
        TestApp.settle(200);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), opened.intent.getComponent().getClassName());
        mainController.pause().stop();
        ActivityController<SettingsActivity> settingsController =
                Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup();
        SettingsActivity settings = settingsController.get();

        settings.findViewById(R.id.preferences_measurement_unit).performClick();
        TestApp.settle(50);
        settings.findViewById(R.id.preferences_clock_format).performClick();
        TestApp.settle(50);
        settings.findViewById(R.id.preferences_auto_location).performClick();
        TestApp.settle(50);

        assertTrue(preferences.getBoolean("pref_measurement_unit", false));
        assertTrue(preferences.getBoolean("pref_clock_format", false));
        assertFalse(preferences.getBoolean("pref_auto_location", true));

        settingsController.pause().stop().destroy();
        mainController.restart().resume();
        // Fahrenheit is converted from the unrounded value, so it may differ from the shown Celsius
        // converted by up to one degree after rounding.
        double fahrenheit = celsius * 9 / 5.0 + 32;
        TestApp.waitUntil(() -> Math.abs(Integer.parseInt(temp.getText().toString().replace("°", "")) - fahrenheit) <= 1.9
                && time.getText().toString().matches("\\d\\d:\\d\\d"), 15000);
    }
}
