/*
 * Tests for the broadcasts that placed widgets react to: boot, a removed city, an auto-location
 * update and a connectivity change. Each widget is placed through place, which creates a 4x1
 * widget on its no-city layout and stores a WidgetInfo of type Widget_4x1_2 for the given city.
 * Results are read back as the widget's texts or layout name through the WidgetHandlerTest
 * helpers, or as services queued on the shadow application.
 */
package com.talrilio.weather360.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.broadcast.AutoLocationBroadcaster;
import com.talrilio.weather360.broadcast.RemovedCityBroadcaster;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.service.Job.RepositoryUpdateService;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.concurrent.TimeUnit;

/** Job 31: the widget broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateReceiverTest {

    private Application app;
    private ShadowAppWidgetManager widgets;
    /**
     * Shared by place, by the assertions on stored WidgetInfo and by the connectivity test's
     * update timestamp.
     */
    private PreferenceStoreImpl preferences;

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        preferences = new PreferenceStoreImpl(new SystemConfig("en"), app, new Gson());
    }

    private int place(CityWidget city) {
        // The no-city layout lets an assertion tell a drawn widget apart from one that was never
        // drawn.
        int id = widgets.createWidget(WidgetHandler4x1.class, R.layout.widget_4x1_no_city);
        preferences.setWidgetInfo(new WidgetInfo(id, WidgetTypes.Widget_4x1_2, city, 0xff000000, 0xffffffff, 1f, 2));
        return id;
    }

    private String texts(int id) {
        return WidgetHandlerTest.texts(widgets.getViewFor(id));
    }

    @Test
    public void bootRedrawsAndARemovedCityLeavesItsWidgetsWithoutACity() throws Exception {
        Weather paris = TestApp.saveCity(TestApp.PARIS);
        Weather oslo = TestApp.saveCity(City.create("place-2", "Oslo", "State", 59.91f, 10.75f, false, 0));
        int parisWidget = place(new CityWidget(paris.city()));
        int osloWidget = place(new CityWidget(oslo.city()));

        // Only boot triggers this redraw; both widgets must show their own city's name before the
        // wait ends.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestApp.waitUntil(() -> texts(parisWidget).contains("Paris") && texts(osloWidget).contains("Oslo"), 10000);

        // Removing Paris must blank only the widget bound to Paris; the Oslo widget keeps its
        // drawn widget_4x1_2 layout.
        RemovedCityBroadcaster.sendRemovedCity(app, new CityWidget(paris.city()));
        TestApp.settle(200);

        assertEquals("widget_4x1_no_city", WidgetHandlerTest.layout(widgets.getViewFor(parisWidget)));
        assertEquals("widget_4x1_2", WidgetHandlerTest.layout(widgets.getViewFor(osloWidget)));
    }

    @Test
    public void autoLocatedWidgetsFollowTheLocatedCity() throws Exception {
        Weather oslo = TestApp.saveCity(City.create("place-2", "Oslo", "State", 59.91f, 10.75f, false, 0));
        // The widget starts bound to a placeholder city with id AUTO_LOCATED.
        int id = place(new CityWidget("AUTO_LOCATED", "Somewhere", "", 0f, 0f, true, 0));

        // The broadcast carries Oslo's weather; the assertions below show that the stored
        // WidgetInfo is rebound to place-2, not only the view.
        AutoLocationBroadcaster.sendAutoLocationUpdate(app, new WidgetWeather(oslo));
        TestApp.waitUntil(() -> texts(id).contains("Oslo"), 10000);

        assertEquals("place-2", preferences.getWidgetInfo(id).getCity().getId());
        assertEquals("widget_4x1_2", WidgetHandlerTest.layout(widgets.getViewFor(id)));
    }

    private boolean repositoryUpdateStarted() {
        // Runs the pending broadcast delivery on the main looper first, so any service the
        // receiver starts is already queued.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the queue of started services, so a second call only sees services started since
        // the first call.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
                started = shadowOf(app).getNextStartedService()) {
            if (RepositoryUpdateService.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void connectivityStartsTheRepositoryUpdateThroughTheJobBroadcastOnlyWhenOneIsDue() {
        // An update stamped just now is not due, so connectivity must start nothing.
        preferences.putLong("pref_last_weather_update", System.currentTimeMillis());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(repositoryUpdateStarted());

        // An update stamped 121 minutes ago counts as due, so the same broadcast must now start
        // RepositoryUpdateService.
        preferences.putLong("pref_last_weather_update", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(121));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(repositoryUpdateStarted());
    }
}
