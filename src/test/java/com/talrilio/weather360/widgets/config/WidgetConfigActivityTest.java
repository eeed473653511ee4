/*
 * Tests for the widget configuration activities, opened the way a launcher does: with
 * ACTION_APPWIDGET_CONFIGURE and the new widget's id. One test walks the whole flow (skin, colour,
 * opacity, then city) and checks both the saved WidgetInfo and the redrawn widget. The others
 * cover backing out before the city step and recreating the activity partway through. Every step
 * goes through list, which waits until a RecyclerView has rows, and click, which clicks and then
 * idles the main looper.
 */
package com.talrilio.weather360.widgets.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.widgets.WidgetHandler2x1;
import com.talrilio.weather360.widgets.WidgetHandler4x2;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinFragment;
import com.talrilio.weather360.widgets.WidgetHandlerTest;
import com.talrilio.weatherwiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Job 29: configuring a placed widget from APPWIDGET_CONFIGURE. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigActivityTest {

    /**
     * Polls for up to 10 seconds until the list exists and holds at least one row, then looks it
     * up again and returns it. The tests index rows with getChildAt(0), so returning before rows
     * are bound would hand them null.
     */
    private static RecyclerView list(Activity activity, int id) throws Exception {
        TestApp.waitUntil(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getChildCount() > 0;
        }, 10000);
        return activity.findViewById(id);
    }

    /** Clicks as a user does: ButterKnife takes one click per looper pass. */
    private static void click(View view) {
        view.performClick();
        // Draining the looper here also runs whatever the click posted, such as a fragment switch,
        // before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void skinColoursOpacityAndCityAreSavedAndTheWidgetRedrawn() throws Exception {
        TestApp.startServers();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStoreImpl preferences = new PreferenceStoreImpl(new SystemConfig("en"), app, new Gson());
        Weather weather = TestApp.saveCity(City.create("place-2", "Oslo", "State", 59.91f, 10.75f, false, 0));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A fresh widget on the no-city layout; its id reaches the activity through
        // EXTRA_APPWIDGET_ID.
        int id = widgets.createWidget(WidgetHandler4x2.class, R.layout.widget_4x2_no_city);

        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // setup runs create, start and resume, so the first step's views exist once list sees
        // rows.
        WidgetConfig4x2 activity = Robolectric.buildActivity(WidgetConfig4x2.class, configure).setup().get();

        // theme 2's first skin (4x2 type 14), then the second background colour and 40 % opacity
        RecyclerView skins = list(activity, R.id.recyclerView_widget_skin_container);
        click(skins.getChildAt(0).findViewById(R.id.config_skin_preview));
        // Opens an alert dialog; its custom view's first child holds the colour swatches, and
        // child 1 is the second colour, later checked against notif_colors[1].
        click(activity.findViewById(R.id.widget_background_color_layout));
        ViewGroup dialog = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom);
        click(((ViewGroup) dialog.getChildAt(0)).getChildAt(1));
        // The skin fragment is fetched by its tag so its seek bar listener can be called directly.
        WidgetSkinFragment skinStep = (WidgetSkinFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WidgetSkinFragment.TAG);
        SeekBar opacity = activity.findViewById(R.id.skin_opacity);
        // A programmatic setProgress does not fire onStopTrackingTouch, so the test calls it
        // itself; progress 40 is expected to be saved as opacity 0.4.
        opacity.setProgress(40);
        skinStep.onStopTrackingTouch(opacity);
        // Leaves the skin step for the city step.
        click(activity.findViewById(R.id.widget_fab));

        RecyclerView cities = list(activity, R.id.widget_locations_container);
        // Oslo is the only saved city, so row 0 is place-2.
        click(cities.getChildAt(0).findViewById(R.id.config_card_container));
        // On the city step the fab finishes the flow, which the assertions that follow check.
        click(activity.findViewById(R.id.widget_fab));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        WidgetInfo info = preferences.getWidgetInfo(id);
        assertEquals(WidgetTypes.Widget_4x2_14, info.getType());
        assertEquals(2, info.getThemeId());
        assertEquals("place-2", info.getCity().getId());
        assertEquals(0.4f, info.getOpacity(), 0.001f);
        assertEquals(app.getResources().getIntArray(R.array.notif_colors)[1], info.getBgColor());
        // The widget counts as redrawn once its texts show the current temperature followed by a
        // degree sign; type 14 must then draw the widget_4x2_san_francisco layout.
        String temp = weather.currentCondition().currentTemperature() + "°";
        TestApp.waitUntil(() -> WidgetHandlerTest.texts(widgets.getViewFor(id)).contains(temp), 10000);
        assertEquals("widget_4x2_san_francisco", WidgetHandlerTest.layout(widgets.getViewFor(id)));
    }

    @Test
    public void leavingBeforeTheCityStepCancelsAndLeavesTheWidgetUndrawn() throws Exception {
        TestApp.startServers();
        Application app = RuntimeEnvironment.getApplication();
        TestApp.saveCity(City.create("place-2", "Oslo", "State", 59.91f, 10.75f, false, 0));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetHandler2x1.class, R.layout.widget_2x1_no_city);
        WidgetConfig2x1 activity = Robolectric.buildActivity(WidgetConfig2x1.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // Waits until the skin step is fully shown, so the back press happens inside the flow and
        // not during startup.
        list(activity, R.id.recyclerView_widget_skin_container);

        activity.onBackPressed();
        // Gives any redraw time to happen; the widget must still show its no-city layout, with
        // RESULT_CANCELED as the result.
        TestApp.settle(500);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("widget_2x1_no_city", WidgetHandlerTest.layout(widgets.getViewFor(id)));
    }

    @Test
    public void afterARotationTheFabStillLeadsToTheCityAndFinishes() throws Exception {
        TestApp.startServers();
        Application app = RuntimeEnvironment.getApplication();
        TestApp.saveCity(City.create("place-2", "Oslo", "State", 59.91f, 10.75f, false, 0));
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetHandler2x1.class, R.layout.widget_2x1_no_city);
        ActivityController<WidgetConfig2x1> controller = Robolectric.buildActivity(WidgetConfig2x1.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
        // The skin list must be up before recreating, so the activity is recreated in the middle
        // of the flow.
        list(controller.get(), R.id.recyclerView_widget_skin_container);

        // recreate replaces the activity instance, so every view below is looked up again on the
        // new instance.
        WidgetConfig2x1 activity = controller.recreate().get();
        // The same skin, fab, city and fab sequence as the full flow must still reach the city
        // step and finish with RESULT_OK.
        click(list(activity, R.id.recyclerView_widget_skin_container).getChildAt(0).findViewById(R.id.config_skin_preview));
        click(activity.findViewById(R.id.widget_fab));
        click(list(activity, R.id.widget_locations_container).getChildAt(0).findViewById(R.id.config_card_container));
        click(activity.findViewById(R.id.widget_fab));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
