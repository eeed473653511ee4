/*
 * Runs the first-run intro flow under Robolectric and checks what it leaves behind: the result
 * code, the first-run and theme preferences, the unpacked theme files and the city stored under
 * the AUTO_LOCATED id. Each test calls TestApp.startServers first, builds IntroActivity, moves its
 * pager to the locating or last slide with short settle pauses, then clicks through the theme
 * picker and the enter button. The three tests differ in location access. Without permission,
 * paris is stored. With permission and a simulated GPS fix, the located city is stored. With
 * permission denied and a place picker resolvable, the picked city is stored.
 */
package com.talrilio.weather360.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.ui.intro.second.RequestLocationService;
import com.talrilio.weather360.ui.intro.views.LocationCircle;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastFragment;
import com.talrilio.weatherwiz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * JUnit runs this after every test, failing ones included, so a test that times out still
     * leaves no instance for the next one.
     */
    @After
    public void tearDown() {
        // As IntroActivity.onDestroy does: the settings check keeps one instance per process.
        RequestLocationService.clearInstance();
    }

    @Test
    public void firstRunWithoutPermissionAddsParisInstallsThePickedThemeAndShowsTheMainScreen() throws Exception {
        TestApp.startServers();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // MainActivity is built first so the intro opens as on a real first run: started for a
        // result. The captured intent is reused to build the intro and later to hand the result
        // back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(IntroActivity.class.getName(), opened.intent.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, opened.intent).setup().get();
        TestApp.settle(300);
        intro.goToLastSlide();
        TestApp.settle(300);
        RecyclerView themes = intro.findViewById(R.id.theme_recycler_view);
        // The theme list fills asynchronously. The wait needs exactly two tiles, so a different
        // number of themes makes this time out after three seconds.
        TestApp.waitUntil(() -> themes.getChildCount() == 2, 3000);
        // The first tile is the landscape theme, bundled as themes/13.zip.
        themes.getChildAt(0).findViewById(R.id.theme_item_root_layout).performClick();
        TestApp.settle(100);
        intro.findViewById(R.id.enter_button).performClick();

        // Side effects are checked only after the activity is finishing; the 20 s limit leaves
        // room for the theme to be unpacked.
        TestApp.waitUntil(intro::isFinishing, 20000);
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        // Both reads use defaults that fail the asserts if the keys were never written: an
        // unwritten first-run flag reads true, and an unwritten theme id reads 2 instead of 13.
        assertFalse(preferences.getBoolean("pref_first_run", true));
        assertEquals(13, preferences.getInt("pref_default_theme_id", 2));
        File themeDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "themes/13");
        assertTrue(new File(themeDir, "info.json").isFile());
        // Without location permission the flow stores paris under AUTO_LOCATED;
        // toBlocking().first() blocks until the DAO emits.
        assertEquals("paris", new WeatherDaoImpl().getCity("AUTO_LOCATED").toBlocking().first().getName());

        // Delivering the intro's OK result to MainActivity must leave the forecast fragment in the
        // container.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null);
        TestApp.settle(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WeatherForecastFragment);
    }

    /**
     * Builds the intro on its own, without MainActivity, and moves the pager to index 1, the slide
     * holding the location circle. Callers set permissions and the simulated location before
     * calling, because setup() runs the activity's startup during the build.
     */
    private static IntroActivity showLocatingSlide() throws Exception {
        TestApp.startServers();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TestApp.settle(300);
        intro.getPager().setCurrentItem(1);
        TestApp.settle(300);
        return intro;
    }

    @Test
    public void withPermissionTheLocatingSlideFindsTheDevicesCityAndEnterKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the GPS fix exist before the activity is built, so the locating slide
        // sees them from the start; 35.68, 139.65 is expected to resolve to Tokyo.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestApp.simulateLocation(LocationManager.GPS_PROVIDER, 35.68, 139.65);

        IntroActivity intro = showLocatingSlide();
        LocationCircle circle = intro.findViewById(R.id.intro_location);
        TestApp.waitUntil(() -> "Tokyo".equals(circle.getText().toString()), 15000);
        assertTrue(circle.isShown());

        intro.goToLastSlide();
        TestApp.settle(300);
        // Entering without a theme only prompts for one.
        intro.findViewById(R.id.enter_button).performClick();
        TestApp.settle(300);
        // Still not finishing shows that the click without a chosen theme did not close the intro.
        assertFalse(intro.isFinishing());
        RecyclerView themes = intro.findViewById(R.id.theme_recycler_view);
        // The second tile is picked, and the file check below expects it under themes/2.
        themes.getChildAt(1).findViewById(R.id.theme_item_root_layout).performClick();
        TestApp.settle(100);
        intro.findViewById(R.id.enter_button).performClick();
        TestApp.waitUntil(intro::isFinishing, 20000);
        assertTrue(new File(app.getFilesDir(), "themes/2/info.json").isFile());
        // The located city stays the auto-located one; Paris is not added.
        assertEquals("Tokyo", new WeatherDaoImpl().getCity("AUTO_LOCATED").toBlocking().first().getName());
    }

    @Test
    public void withoutPermissionThePlacePickerAddsTheChosenCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The picker intent has to resolve to some activity. Registering a ResolveInfo for its
        // action in the shadow package manager makes it resolvable.
        Intent picker = new Intent(com.google.android.gms.location.places.a.a_2.ACTION_AUTOCOMPLETE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.google.android.gms";
        info.activityInfo.name = "PlaceAutocompleteActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(picker, info);
        // GPS is enabled but no permission is granted, so the slide asks for permission rather
        // than reading a fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        IntroActivity intro = showLocatingSlide();
        // Fragment index 1 is the locating slide. Robolectric shows no permission dialog, so the
        // denial is delivered to the slide directly, after a request has actually been made.
        Fragment slide = intro.getSupportFragmentManager().getFragments().get(1);
        TestApp.waitUntil(() -> shadowOf(intro).getLastRequestedPermission() != null, 5000);
        slide.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        LocationCircle circle = intro.findViewById(R.id.intro_location);
        // With permission denied, a tap on the circle starts the place picker for a result.
        circle.performClick();

        ShadowActivity.IntentForResult search = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(picker.getAction(), search.intent.getAction());
        // The result carries id, name, address and coordinates under the keys the intro reads. The
        // circle text and the AUTO_LOCATED entry must both become Berlin.
        Intent berlin = new Intent().putExtra("place_id", "berlin").putExtra("place_name", "Berlin")
                .putExtra("place_address", "Berlin, Germany").putExtra("place_lat", 52.52).putExtra("place_lng", 13.405);
        shadowOf(intro).receiveResult(search.intent, Activity.RESULT_OK, berlin);
        TestApp.waitUntil(() -> "Berlin".equals(circle.getText().toString()), 10000);
        assertEquals("Berlin", new WeatherDaoImpl().getCity("AUTO_LOCATED").toBlocking().first().getName());
    }
}
