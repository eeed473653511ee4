/*
 * Robolectric tests that a running WidgetService redraws a placed 2x1 widget at the right moments.
 * Setup saves Paris, places a widget showing the no-city layout, stores its WidgetInfo, starts the
 * service and waits for the widget_2x1_1 layout. Each test then blanks the widget back to the
 * no-city view, or changes a preference, and checks whether a broadcast or the change brings the
 * drawn layout back.
 */
package com.talrilio.weather360.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.widgets.views.nocity.Widget2x1NoCity;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Job 30: the widget service keeps the clocks and settings of placed widgets current. */
@RunWith(RobolectricTestRunner.class)
public class WidgetServiceTest {

    private Application app;
    /**
     * Shadow of the real manager; it provides createWidget and getViewFor, which the tests use to
     * place the widget and read what was last drawn.
     */
    private ShadowAppWidgetManager widgets;
    private int id;

    @Before
    public void startService() throws Exception {
        TestApp.startServers();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        PreferenceStoreImpl preferences = new PreferenceStoreImpl(new SystemConfig("en"), app, new Gson());
        Weather paris = TestApp.saveCity(TestApp.PARIS);
        // The widget starts on the no-city layout, so any later redraw shows up as a change of
        // layout name.
        id = widgets.createWidget(WidgetHandler2x1.class, R.layout.widget_2x1_no_city);
        // Links the widget id to Paris and to type Widget_2x1_1, whose layout name the setup then
        // waits for.
        preferences.setWidgetInfo(new WidgetInfo(id, WidgetTypes.Widget_2x1_1, new CityWidget(paris.city()),
                0xff000000, 0xffffffff, 1f, 0));

        // Created and started the way the system would start it, with flags 0 and start id 1.
        Robolectric.buildService(WidgetService.class).create().startCommand(0, 1);
        // Every test therefore begins from a widget the service has already drawn once.
        TestApp.waitUntil(() -> "widget_2x1_1".equals(layout()), 10000);
    }

    private String layout() {
        return WidgetHandlerTest.layout(widgets.getViewFor(id));
    }

    private void clearWidget() {
        // Pushes the no-city view straight through the manager, so only a later redraw by the
        // service can restore widget_2x1_1.
        AppWidgetManager.getInstance(app).updateAppWidget(id, new Widget2x1NoCity(app));
    }

    @Test
    public void clockTicksRedrawOnlyWhileTheScreenIsOn() throws Exception {
        clearWidget();
        // With the screen off, a clock tick must not redraw, so the layout stays no-city after a
        // 500 ms settle.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        TestApp.settle(500);
        assertEquals("widget_2x1_no_city", layout());

        // Turning the screen on redraws by itself, with no tick needed.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestApp.waitUntil(() -> "widget_2x1_1".equals(layout()), 10000);

        clearWidget();
        // With the screen on again, a tick alone redraws the cleared widget.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        TestApp.waitUntil(() -> "widget_2x1_1".equals(layout()), 10000);
    }

    @Test
    public void aClockFormatChangeRedrawsIn24Hours() throws Exception {
        // commit writes synchronously, so the service sees the change before polling starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_clock_format", true).commit();

        // matches checks the whole string, so "14:05" passes but "2:05 PM" does not; only a
        // 24-hour redraw ends the wait.
        TestApp.waitUntil(() -> ((TextView) widgets.getViewFor(id).findViewById(R.id.clock))
                .getText().toString().matches("\\d\\d:\\d\\d"), 10000);
    }
}
