/*
 * Loads Paris's forecast on the main screen from the local servers, then opens settings from the
 * drawer and taps its three rows to flip the measurement unit, the clock format and auto location.
 * The stored booleans are checked, settings is closed and the main screen is brought back. The
 * test then waits until the temperature shows in Fahrenheit and the clock in two-digit form. The
 * main controller is paused and stopped before settings is built and restarted afterwards,
 * following the lifecycle a real switch between activities produces.
 */
package com.talrilio.weather360.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void switchesWriteTheirPreferencesAndTheForecastFollowsThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        TestApp.skipIntro();
        TestApp.startServers();
        TestApp.saveCity(TestApp.PARIS);

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        TextView temp = main.findViewById(R.id.homepage_txt_temp);
        TextView time = main.findViewById(R.id.home_page_time);
        // Waits for a whole-degree value such as -3° or 21°; the parsed number becomes the Celsius
        // baseline for the later conversion.
        TestApp.waitUntil(() -> temp.getText().toString().matches("-?\\d+°"), 10000);
        int celsius = Integer.parseInt(temp.getText().toString().replace("°", ""));
        // The page skips the first (debounced, 3 s) emission of the unit and clock preferences.
        TestApp.settle(3500);

        TestApp.openFromDrawer(main, R.id.action_nav_settings);
        // Settings is started for a result, and Robolectric only records that intent, so the test
        // builds the activity from it by hand.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), opened.intent.getComponent().getClassName());
        mainController.pause().stop();
        ActivityController<SettingsActivity> settingsController =
                Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup();
        SettingsActivity settings = settingsController.get();

        settings.findViewById(R.id.preferences_measurement_unit).performClick();
        // Each short settle lets one click's preference write and any posted work finish before
        // the next click.
        TestApp.settle(50);
        settings.findViewById(R.id.preferences_clock_format).performClick();
        TestApp.settle(50);
        settings.findViewById(R.id.preferences_auto_location).performClick();
        TestApp.settle(50);

        assertTrue(preferences.getBoolean("pref_measurement_unit", false));
        assertTrue(preferences.getBoolean("pref_clock_format", false));
        // Auto location is read with a default of true, so it passes only if the click stored
        // false; the other two use a default of false.
        assertFalse(preferences.getBoolean("pref_auto_location", true));

        settingsController.pause().stop().destroy();
        mainController.restart().resume();
        // Fahrenheit is converted from the unrounded value, so it may differ from the shown Celsius
        // converted by up to one degree after rounding.
        double fahrenheit = celsius * 9 / 5.0 + 32;
        // Both must hold at once: the unit flip changes the temperature and the clock flip gives
        // two-digit hours and minutes.
        TestApp.waitUntil(() -> Math.abs(Integer.parseInt(temp.getText().toString().replace("°", "")) - fahrenheit) <= 1.9
                && time.getText().toString().matches("\\d\\d:\\d\\d"), 15000);
    }
}
