/*
 * Checks the radar page's web view: which URL each layer button loads, that an error reported by
 * the page through the HTMLOUT JavaScript interface shows a message, and that changing the
 * measurement setting switches the URLs to Fahrenheit and mph. Every URL is BASE, then a layer
 * name, then the unit suffix. For example, temperature in metric is BASE + ",temp" + METRIC, and
 * the wind layer adds no layer name.
 */
package com.talrilio.weather360.ui.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WindytyRadarFragmentTest {

    private static final String BASE = "https://embed.windyty.com?message,marker";
    private static final String METRIC = ",metric.temp.C,metric.wind.km/h";

    /**
     * Idling the main looper lets the click's load run, so the shadow's last loaded URL belongs to
     * this layer.
     */
    private static String clickAndLoad(View root, int layerId) {
        root.findViewById(layerId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) root.findViewById(R.id.radar_web_view)).getLastLoadedUrl();
    }

    @Test
    public void layersLoadTheirPagesInTheChosenUnitsAndAPageErrorShowsTheMessage() throws Exception {
        TestApp.skipIntro();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        TestApp.openFromDrawer(activity, R.id.action_nav_radar);
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        WebView web = root.findViewById(R.id.radar_web_view);
        // Opening the page loads the clouds layer in metric units before any button is pressed.
        assertEquals(BASE + ",clouds" + METRIC, shadowOf(web).getLastLoadedUrl());
        assertEquals(BASE + ",temp" + METRIC, clickAndLoad(root, R.id.temperature_layer));
        assertEquals(BASE + ",rain" + METRIC, clickAndLoad(root, R.id.precipitations_layer));
        assertEquals(BASE + METRIC, clickAndLoad(root, R.id.wind_layer));
        assertEquals(BASE + ",pressure" + METRIC, clickAndLoad(root, R.id.sea_layer));
        assertEquals(BASE + ",clouds" + METRIC, clickAndLoad(root, R.id.clouds_layer));

        // The page's markup reports an error through the HTMLOUT bridge.
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(web).getJavascriptInterface("HTMLOUT");
        // processHTML returns false for markup holding a resolution error, and the message appears
        // asynchronously within 3 s.
        assertEquals(false, bridge.processHTML("<html><body>net::ERR_NAME_NOT_RESOLVED</body></html>"));
        TestApp.waitUntil(() -> TestApp.hasText(root, activity.getString(R.string.radar_error)), 3000);

        // Fahrenheit chosen in the settings screen: back on the radar page, layers come in imperial units.
        TestApp.openFromDrawer(activity, R.id.action_nav_settings);
        // pref_measurement_unit set to true selects imperial units.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("pref_measurement_unit", true).commit();
        // pause and resume reload the current layer, still clouds from the last click, now with
        // metric.temp.F and metric.wind.mph.
        controller.pause().resume();
        assertEquals(BASE + ",clouds,metric.temp.F,metric.wind.mph", shadowOf(web).getLastLoadedUrl());
        assertEquals(BASE + ",rain,metric.temp.F,metric.wind.mph", clickAndLoad(root, R.id.precipitations_layer));
    }
}
