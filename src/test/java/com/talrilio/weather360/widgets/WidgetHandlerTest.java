/*
 * Places widgets through the shadow AppWidgetManager, stores each one's WidgetInfo with
 * PreferenceStoreImpl, broadcasts the weather-updated action and inspects the views each widget
 * ends up with. drawsEachType does this for every WidgetTypes constant whose name starts with the
 * size prefix. It waits until each widget shows Paris's saved temperature, then checks the name of
 * the layout it inflated. The 4x2 test also checks the first forecast day's name against Paris's
 * date.
 */
package com.talrilio.weather360.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Jobs 26-28: placed widgets draw their configured type with their city's saved weather. */
@RunWith(RobolectricTestRunner.class)
public class WidgetHandlerTest {

    private Application app;
    /**
     * The shadow's createWidget places a widget and getViewFor returns its current view.
     */
    private ShadowAppWidgetManager widgets;
    private PreferenceStoreImpl preferences;

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Used only to store each placed widget's WidgetInfo before the update broadcast.
        preferences = new PreferenceStoreImpl(new SystemConfig("en"), app, new Gson());
    }

    /** The texts that the widget's views show, in layout order. */
    public static String texts(View view) {
        // A TextView gives its text in brackets, such as [21°]. A group gives its children's
        // results joined in order, and any other view gives an empty string.
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The name of the layout that the widget's last RemoteViews inflated. */
    public static String layout(View view) {
        // Reads the tag stored on the view under the framework id widget_frame and resolves it to
        // a layout resource name; a missing tag fails when the null is unboxed.
        Object id = view.getTag(Resources.getSystem().getIdentifier("widget_frame", "id", "android"));
        return view.getResources().getResourceEntryName((Integer) id);
    }

    /** Places one widget per type of the size, broadcasts a weather update and checks each one. */
    private Map<WidgetTypes, Integer> drawsEachType(Class<? extends WidgetProvider> handler, String size) throws Exception {
        // saveCity returns the saved Weather, and its temperature is the value every widget must
        // show.
        Weather weather = TestApp.saveCity(TestApp.PARIS);
        Map<WidgetTypes, Integer> ids = new LinkedHashMap<>();
        for (WidgetTypes type : WidgetTypes.values()) {
            // Types are chosen by name prefix, so size "4x1" matches the names that start with
            // Widget_4x1.
            if (type.name().startsWith("Widget_" + size)) {
                // Every widget starts on the no-city layout, so the later check that the layout no
                // longer ends in no_city shows that the update redrew it.
                int id = widgets.createWidget(handler, R.layout.widget_2x1_no_city);
                // theme 13 holds the widget type numbers 6, 8, 12 and 18; theme 2 the icons of the rest
                int theme = Arrays.asList(6, 8, 12, 18).contains(type.getType()) ? 13 : 2;
                preferences.setWidgetInfo(new WidgetInfo(id, type, new CityWidget(weather.city()),
                        0xff000000, 0xffffffff, 1f, theme));
                ids.put(type, id);
            }
        }

        app.sendBroadcast(new Intent("com.talrilio.weather360.brc_weather_updated_widget"));

        String temp = weather.currentCondition().currentTemperature() + "°";
        // Waits up to 20 s until every placed widget's text contains that temperature; any widget
        // still missing it keeps the wait going.
        TestApp.waitUntil(() -> {
            for (int id : ids.values()) {
                if (!texts(widgets.getViewFor(id)).contains(temp)) {
                    return false;
                }
            }
            return true;
        }, 20000);
        for (Map.Entry<WidgetTypes, Integer> e : ids.entrySet()) {
            String layout = layout(widgets.getViewFor(e.getValue()));
            // The message names the type and the layout, so a failure shows which widget drew
            // what.
            assertTrue(e.getKey() + " " + layout, layout.startsWith("widget_" + size) && !layout.endsWith("no_city"));
        }
        // The map is a LinkedHashMap, so callers see the types in placement order.
        return ids;
    }

    @Test
    public void widget2x1DrawsEachTypeWithTheCityWeather() throws Exception {
        drawsEachType(WidgetHandler2x1.class, "2x1");
    }

    @Test
    public void widget4x1DrawsEachTypeWithTheCityWeather() throws Exception {
        drawsEachType(WidgetHandler4x1.class, "4x1");
    }

    @Test
    public void widget4x2DrawsEachTypeWithTheCityWeather() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // the device's zone, west of Paris
        Map<WidgetTypes, Integer> ids = drawsEachType(WidgetHandler4x2.class, "4x2");
        // The first forecast day's name is Paris's tomorrow, not the device's.
        String tomorrow = LocalDate.now(ZoneId.of("Europe/Paris")).plusDays(1).getDayOfWeek()
                .getDisplayName(TextStyle.SHORT, Locale.US);
        int shown = 0;
        for (Map.Entry<WidgetTypes, Integer> e : ids.entrySet()) {
            TextView day = widgets.getViewFor(e.getValue()).findViewById(R.id.day1_name);
            // Only layouts that contain day1_name are checked; shown counts them, and at least one
            // 4x2 type must have the field.
            if (day != null) {
                assertEquals(e.getKey().toString(), tomorrow, day.getText().toString());
                shown++;
            }
        }
        assertTrue(shown > 0);
    }
}
