/*
 * Tests the store page reached from the main screen's drawer. Before each test the local servers
 * are started, the first-run flag is cleared and theme 31's info.json is copied into the app's
 * themes directory so that it counts as installed. The grid in the themes container is read by
 * walking its view tree for visible views with a given id: title views for store items and name
 * views for installed themes. The tests check how store and installed themes are split, what
 * picking an installed theme and restarting does, and the error shown when there is no active
 * network.
 */
package com.talrilio.weather360.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    /**
     * Set in setUp; the static helpers reach the Application through app() instead.
     */
    private Application app;

    /** The app's start installs the bundled themes; the store's theme 31 is installed too. */
    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_first_run", false).commit();
        File installed = new File(app.getFilesDir(), "themes/31");
        installed.mkdirs();
        // Files.copy throws if the target already exists, so this relies on a fresh files
        // directory for each test.
        Files.copy(new File("stubs/localserver/themes/31/info.json").toPath(), new File(installed, "info.json").toPath());
    }

    @Test
    public void listsStoreThemesNotInstalledAndInstalledThemesInTheStrip() throws Exception {
        MainActivity activity = openStore();
        RecyclerView grid = activity.findViewById(R.id.themes_container);
        // More than two items and exactly three name views show that both the store list and the
        // installed strip have been bound.
        TestApp.waitUntil(() -> grid.getAdapter().getItemCount() > 2 && texts(grid, R.id.name).size() == 3, 10000);

        List<String> expected = new ArrayList<>();
        for (JsonElement item : storeItems()) {
            String name = item.getAsJsonObject().get("name").getAsString();
            // Aurora, installed in setUp, is left out of the store titles, and each other name is
            // inserted at the front. The expected list is therefore the server's order reversed:
            // [A, Aurora, B, C] gives [C, B, A].
            if (!name.equals("Aurora")) {
                expected.add(0, name);
            }
        }
        assertEquals(expected, texts(grid, R.id.title));
        assertEquals(3, texts(grid, R.id.name).size());
        assertTrue(texts(grid, R.id.name).contains("Aurora"));
        // Once the items are shown, the progress bar must be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.store_progress_bar).getVisibility());
    }

    @Test
    public void pickingAnInstalledThemeMakesItTheDefaultAndRestartsTheMainScreen() throws Exception {
        MainActivity activity = openStore();
        RecyclerView grid = activity.findViewById(R.id.themes_container);
        TestApp.waitUntil(() -> texts(grid, R.id.name).contains("Aurora"), 10000);
        View aurora = null;
        // Keeps the last visible my_theme item named Aurora; if none matches, aurora stays null
        // and the click below throws.
        for (View view : views(grid, R.id.my_theme)) {
            if (((TextView) view.findViewById(R.id.name)).getText().toString().equals("Aurora")) {
                aurora = view;
            }
        }
        aurora.performClick();

        TestApp.waitUntil(() -> !texts(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text).isEmpty(), 10000);
        assertEquals(app.getString(R.string.restart_your_app),
                texts(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text).get(0));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Picking Aurora must store 31 as the default theme id; 0 is what the read returns when
        // nothing is stored.
        assertEquals(31, prefs.getInt("pref_default_theme_id", 0));
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The snackbar action finishes this screen and relaunches the main activity. The bitwise
        // test checks that FLAG_ACTIVITY_CLEAR_TASK is set, whatever other flags are present.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void withoutAConnectionTheStoreShowsItsError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(app.CONNECTIVITY_SERVICE);
        // With a null active network, the store sees no connection before the page opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = openStore();
        TestApp.waitUntil(() -> !texts(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text).isEmpty(), 10000);
        assertEquals(app.getString(R.string.radar_error),
                texts(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text).get(0));
        // No store titles means the grid stayed empty after the error.
        assertTrue(texts(activity.findViewById(R.id.themes_container), R.id.title).isEmpty());
    }

    /** Launches the main screen, picks the drawer's store entry and lets the drawer close. */
    private MainActivity openStore() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.openFromDrawer(activity, R.id.action_nav_store);
        // Checks that the container holds a StoreFragment straight after the drawer call returns.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StoreFragment);
        return activity;
    }

    /**
     * Fetches items.json from the address in the store_address string resource, so it reads the
     * same list the page loads.
     */
    private static Iterable<JsonElement> storeItems() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(
                new URL(app().getString(R.string.store_address) + "items.json").openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Casts each match to TextView, so it may only be used with ids of text views.
     */
    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * Pre-order walk that collects each view with the id that is itself VISIBLE; children of a
     * hidden parent are still visited and can match. A null root, as findViewById may return,
     * gives an empty list.
     */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root == null) {
            return found;
        }
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
