/*
 * Drives CustomizeNotificationActivity through its two steps: a skin and text colour first, then a
 * city. It checks the saved preferences, the live preview and the notification that
 * NotificationService draws afterwards. A second test covers the screen with no saved city, which
 * must still pick up a city added later. A third covers taps made right after a data change, which
 * must be ignored. Views are reached through RecyclerView holders and the chooser dialog's grid,
 * and waits poll until asynchronous loading has filled them.
 */
package com.talrilio.weather360.ui.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.service.notif.NotificationService;
import com.talrilio.weatherwiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class CustomizeNotificationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void chosenSkinColourAndCityAreSavedAndTheNotificationRedrawn() throws Exception {
        TestApp.startServers();
        WeatherDaoImpl dao = new WeatherDaoImpl();
        // Two cities are saved so step 2 has a choice; Ocean is the one the preview shows first.
        dao.saveCity(new LocationEntity("Ocean", "South", "place-9", 90f, -40f, false)).toBlocking().first();
        dao.saveCity(new LocationEntity("Hill", "North", "place-7", 10f, 50f, false)).toBlocking().first();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Starting from Hourly1 makes the later switch to Weekly1 visible in the preferences.
        prefs.edit().putString("pref_notification_butt", "Hourly1").commit();

        CustomizeNotificationActivity activity =
                Robolectric.buildActivity(CustomizeNotificationActivity.class).setup().get();
        ViewGroup preview = activity.findViewById(R.id.notif_preview);
        // first setup: the preview shows the default city
        TestApp.waitUntil(() -> preview.getChildCount() > 0
                && "Ocean".equals(text(preview, R.id.city_name)), 30000);

        // step 1: the Top + Weekly1 pair, then a text colour from the chooser
        RecyclerView skins = activity.findViewById(R.id.recyclerView_skin_container);
        // Waits for four skin rows and a bound holder at position 1, the entry clicked next.
        TestApp.waitUntil(() -> skins.getAdapter().getItemCount() == 4
                && skins.findViewHolderForAdapterPosition(1) != null, 10000);
        skins.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.config_skin_preview).performClick();
        TestApp.settle(100); // ButterKnife takes one click a frame
        activity.findViewById(R.id.notif_text_color_layout).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The colour swatches are the children of the first GridLayout found in the chooser's
        // window.
        ViewGroup swatches = findGrid(chooser.getWindow().getDecorView());
        swatches.getChildAt(3).performClick();
        // Index 3 of notif_colors is the colour of the fourth swatch, and it is saved under a key
        // suffixed with the selected skin.
        int chosen = app.getResources().getIntArray(R.array.notif_colors)[3];
        assertEquals("Weekly1", prefs.getString("pref_notification_butt", null));
        assertEquals(chosen, prefs.getInt("pref_notification_text_color_Weekly1", 0));
        // The preview is redrawn asynchronously, so the wait polls until weekly_text1 exists and
        // carries the chosen colour.
        TestApp.waitUntil(() -> preview.getChildCount() > 0 && preview.findViewById(R.id.weekly_text1) != null
                && ((TextView) preview.findViewById(R.id.weekly_text1)).getCurrentTextColor() == chosen, 30000);

        // step 2: the second city, then done
        activity.findViewById(R.id.fab).performClick();
        // Gives the city step time to appear after the fab moves on.
        TestApp.settle(200);
        RecyclerView cities = activity.findViewById(R.id.recyclerView_locations_container);
        TestApp.waitUntil(() -> cities.getAdapter().getItemCount() == 2
                && cities.findViewHolderForAdapterPosition(1) != null, 30000);
        View first = cities.findViewHolderForAdapterPosition(0).itemView;
        // The test does not rely on the order of the two cities, so it uses whichever row shows
        // Hill.
        View hill = "Hill".equals(text(first, R.id.config_card_textView_city))
                ? first : cities.findViewHolderForAdapterPosition(1).itemView;
        hill.findViewById(R.id.config_card_container).performClick();
        TestApp.settle(100);
        assertEquals("place-7", prefs.getString("pref_notification_city", null));
        // On the city step the fab finishes the activity.
        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.isFinishing());

        // Finishing records a NotificationService start; earlier starts are skipped, and running
        // the service with that intent draws the notification with the saved city and colour.
        Intent started = shadowOf(app).getNextStartedService();
        while (!NotificationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        TestApp.waitUntil(() -> notifications.getNotification(12) != null, 30000);
        View shown = notifications.getNotification(12).contentView.apply(app, new FrameLayout(app));
        assertEquals("Hill", text(shown, R.id.city_name));
        assertEquals(chosen, ((TextView) shown.findViewById(R.id.weekly_text1)).getCurrentTextColor());
    }

    @Test
    public void withNoCityTheSelectACityMessageShowsAndALaterCityBringsTheSkins() throws Exception {
        CustomizeNotificationActivity activity =
                Robolectric.buildActivity(CustomizeNotificationActivity.class).setup().get();
        // With no saved city the screen shows the Select a City message instead of skins.
        TestApp.waitUntil(() -> TestApp.hasText(activity.getWindow().getDecorView(), "Select a City"), 10000);

        // the failed lookup does not stop the screen from following the notification city
        TestApp.startServers();
        TestApp.saveCity(TestApp.PARIS);
        // Setting the notification city while the screen is already open must be enough for the
        // four skins to appear.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_notification_city", "paris").commit();
        RecyclerView skins = activity.findViewById(R.id.recyclerView_skin_container);
        TestApp.waitUntil(() -> skins.getAdapter() != null && skins.getAdapter().getItemCount() == 4, 30000);
    }

    @Test
    public void aTapWhileTheListChangesIsIgnored() throws Exception {
        TestApp.startServers();
        TestApp.saveCity(TestApp.PARIS);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("pref_notification_butt", "Hourly1").commit();
        CustomizeNotificationActivity activity =
                Robolectric.buildActivity(CustomizeNotificationActivity.class).setup().get();
        RecyclerView skins = activity.findViewById(R.id.recyclerView_skin_container);
        TestApp.waitUntil(() -> skins.findViewHolderForAdapterPosition(1) != null, 30000);

        // until the next layout after a data change the rows have no adapter position
        View skin = skins.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.config_skin_preview);
        // The click below falls inside that window, so the saved skin must stay Hourly1.
        skins.getAdapter().notifyDataSetChanged();
        skin.performClick();
        assertEquals("Hourly1", prefs.getString("pref_notification_butt", null));

        TestApp.settle(100);
        activity.findViewById(R.id.fab).performClick();
        TestApp.settle(200);
        RecyclerView cities = activity.findViewById(R.id.recyclerView_locations_container);
        TestApp.waitUntil(() -> cities.findViewHolderForAdapterPosition(0) != null, 30000);
        // Whatever city is stored before the click must still be stored after it.
        String chosenCity = prefs.getString("pref_notification_city", null);
        View city = cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.config_card_container);
        cities.getAdapter().notifyDataSetChanged();
        city.performClick();
        assertEquals(chosenCity, prefs.getString("pref_notification_city", null));
        TestApp.settle(100); // ButterKnife takes one click a frame, also in the next test
    }

    /**
     * Depth-first search that returns the first GridLayout under view, or null if there is none.
     */
    private static ViewGroup findGrid(View view) {
        if (view instanceof android.widget.GridLayout) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Returns null when the id is absent, so waits can poll before the preview or row has been
        // inflated.
        return view == null ? null : view.getText().toString();
    }
}
