/*
 * Exercises the My locations screen inside MainActivity: listing saved cities with their weather,
 * swipe to delete with undo, drag to reorder, adding through the search screen, and auto-locating.
 * setUp marks the intro as done, hides the location help and saves Paris and then Tokyo, so every
 * test opens the screen expecting two rows. Helpers reach the list's ItemTouchHelper callback by
 * reflection to simulate gestures, read row names through view holders, and read the database
 * through WeatherDaoImpl. After swipes and clicks the main looper is idled by hand, so the
 * snackbar, the undo and list updates run before the asserts.
 */
package com.talrilio.weather360.ui.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.search.SearchPlaceActivity;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationsFragmentTest {

    /**
     * app and dao are shared by every test. controller, activity and list are set only by
     * openLocations, so the helpers that use them need it to have run first.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final WeatherDao dao = new WeatherDaoImpl();
    private Weather paris;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        // commit() writes synchronously, so the activity built later sees both flags; with
        // pref_first_run false, MainActivity shows its own screen instead of starting the intro.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_first_run", false).putBoolean("pref_show_location_help", false).commit();
        // saveCity returns the stored Weather, kept so the first test can compare the card's
        // temperatures against it.
        paris = TestApp.saveCity(City.create("paris", "Paris", "Île-de-France", 48.8566f, 2.3522f, false, 0));
        TestApp.saveCity(TestApp.TOKYO);
    }

    /** Opens My locations from the drawer, as the user does, and waits for the saved cities. */
    private LocationsFragment openLocations(int cities) throws Exception {
        // setup() takes the activity through create, start and resume before the drawer is used.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestApp.openFromDrawer(activity, R.id.action_nav_my_locations);
        TestApp.waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof LocationsFragment, 5000);
        LocationsFragment fragment =
                (LocationsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        list = fragment.getView().findViewById(R.id.locations_container);
        // Counts attached child views, not adapter items: with two saved cities the caller passes
        // 2, and any other count times out after 10 s.
        TestApp.waitUntil(() -> list.getChildCount() == cities, 10000);
        return fragment;
    }

    private String nameAt(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking for such a row ends in a NullPointerException rather than an assertion failure.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.locations_item_name)).getText().toString();
    }

    private List<String> savedIds() {
        List<String> ids = new ArrayList<>();
        // Takes the DAO's first emission and keeps each placesId in the order returned; the drag
        // test reads index 0 as the first position.
        for (LocationEntity city : dao.getCities().toBlocking().first()) {
            ids.add(city.getPlacesId());
        }
        return ids;
    }

    private static ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
        // Attaching an ItemTouchHelper adds it as an item decoration, so decoration 0 is taken to
        // be the helper. Its private mCallback is read reflectively, because the helper exposes no
        // getter for it.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
    }

    private static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Gives null when no snackbar is on screen, so callers can compare or poll without a null
        // check.
        return text == null ? null : text.getText().toString();
    }

    /** Opens the search screen with the add button and hands back the place picked there. */
    private void searchAndPick(LocationsFragment fragment, String placeId, String name) {
        fragment.getView().findViewById(R.id.fab_locations_add).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchPlaceActivity.class.getName(), search.getComponent().getClassName());
        // The pause before and the resume after delivering the result mirror coming back from
        // another activity. The placeId and name extras match what SearchPlaceActivity returns.
        controller.pause();
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("placeId", placeId).putExtra("name", name));
        controller.resume();
    }

    @Test
    public void listsEachSavedCityWithItsWeather() throws Exception {
        openLocations(2);
        // Position 0 holds Paris, because it was saved first.
        View card = list.findViewHolderForAdapterPosition(0).itemView;

        assertEquals("Paris", nameAt(0));
        assertEquals("Tokyo", nameAt(1));
        // A temperature shows as the stored number followed by a degree sign, for example 12 as
        // "12°".
        assertEquals(paris.currentCondition().currentTemperature() + "°",
                ((TextView) card.findViewById(R.id.locations_item_current_temp)).getText().toString());
        assertEquals(paris.currentCondition().feelsLikeTemperature() + "°",
                ((TextView) card.findViewById(R.id.locations_item_feels_like)).getText().toString());
        // The local time only needs to contain a clock form such as 9:05 somewhere in its text.
        assertTrue(((TextView) card.findViewById(R.id.locations_item_local_time)).getText().toString()
                .matches(".*\\d:\\d\\d.*"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.locations_item_condition).getVisibility());
    }

    @Test
    public void swipedCityIsDeletedWhenTheUndoMessageCloses() throws Exception {
        openLocations(2);
        // onSwiped is called directly with LEFT, skipping the gesture; idling the looper lets the
        // removal snackbar appear.
        touchCallback(list).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paris removed", snackbarText(activity));

        // Advancing the clock five seconds lets the snackbar time out. Only then is Paris deleted,
        // leaving tokyo as the one saved id and the one adapter item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestApp.waitUntil(() -> savedIds().size() == 1, 5000);
        assertEquals("tokyo", savedIds().get(0));
        assertEquals(1, list.getAdapter().getItemCount());
        // The broadcast follows the delete on the main thread.
        TestApp.waitUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.talrilio.weather360.bcr_removed_city".equals(intent.getAction())), 5000);
    }

    @Test
    public void undoPutsTheSwipedCityBackAtItsPlace() throws Exception {
        openLocations(2);
        touchCallback(list).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        // The undo action is clicked before the snackbar times out, and Paris must come back at
        // position 0, not at the end.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Paris", nameAt(0));
        assertEquals("Tokyo", nameAt(1));
    }

    @Test
    public void draggedCityMovesInTheListAndTheDatabase() throws Exception {
        openLocations(2);
        // Moving row 0 onto row 1 swaps the two. The database order is polled afterwards because
        // it updates after the list.
        touchCallback(list).onMove(list, list.findViewHolderForAdapterPosition(0),
                list.findViewHolderForAdapterPosition(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Tokyo", nameAt(0));
        TestApp.waitUntil(() -> savedIds().get(0).equals("tokyo"), 5000);
        List<String> drawer = new ArrayList<>();
        // The drawer list must follow the new order as well, so its first city name becomes Tokyo.
        drawerNames(activity.findViewById(R.id.main_navigation), drawer);
        assertEquals("Tokyo", drawer.get(0));
    }

    /**
     * Walks the view tree depth first and collects the text of every nav_city_name view in layout
     * order. A matching view's children are not searched.
     */
    private static void drawerNames(View view, List<String> names) {
        if (view.getId() == R.id.nav_city_name) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                drawerNames(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    @Test
    public void searchResultAddsTheCityWithItsWeather() throws Exception {
        searchAndPick(openLocations(2), "berlin", "Berlin");
        // Berlin counts as added only once it is saved, a third row exists at position 2 and that
        // row's temperature is visible, which means its weather arrived.
        TestApp.waitUntil(() -> savedIds().contains("berlin") && list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(2) != null
                && list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.locations_item_current_temp).getVisibility() == View.VISIBLE, 10000);
        assertEquals("Berlin", nameAt(2));
    }

    @Test
    public void citySavedAlreadyShowsTheRepeatedLocationMessage() throws Exception {
        // Paris is already saved, so picking it again must leave both the ids and the rows at two
        // and show the repetitive_location message.
        searchAndPick(openLocations(2), "paris", "Paris");
        TestApp.waitUntil(() -> app.getString(R.string.repetitive_location).equals(snackbarText(activity)), 10000);
        assertEquals(2, savedIds().size());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void autoLocateFindsTheCityOfTheDeviceLocation() throws Exception {
        // Permissions and the fix come before the activity; 41.9, 12.5 is expected to resolve to
        // Rome.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        TestApp.simulateLocation(LocationManager.GPS_PROVIDER, 41.9, 12.5);
        openLocations(2);

        shadowOf(activity).clickMenuItem(R.id.action_auto_locate);
        TestApp.waitUntil(() -> savedIds().contains("AUTO_LOCATED"), 10000);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 3, 10000);
        LocationEntity city = dao.getCity("AUTO_LOCATED").toBlocking().first();
        assertEquals("Rome", city.getName());
        // The auto-located city is listed first even though it was added last.
        assertEquals("Rome", nameAt(0));
    }

    @Test
    public void autoLocateOffShowsTheDisabledMessage() throws Exception {
        // With pref_auto_location false, the menu item shows only the disabled message, even
        // though both location permissions are granted.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_auto_location", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        openLocations(2);

        shadowOf(activity).clickMenuItem(R.id.action_auto_locate);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.auto_locate_disabled), snackbarText(activity));
    }
}
