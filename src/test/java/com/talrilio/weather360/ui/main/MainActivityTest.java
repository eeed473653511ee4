/*
 * Checks MainActivity's drawer, forecast page, widget-tap intent and the prompts tied to the
 * launch count. setUp starts the servers and skips the intro. Tests save cities with
 * TestApp.saveCity and launch through the launcher intent or a given intent. Expected temperatures
 * come from serverAnswer, which queries the local forecast endpoint, so the asserts follow
 * whatever it returns rather than fixed numbers.
 */
package com.talrilio.weather360.ui.main;

import static com.talrilio.weather360.TestApp.PARIS;
import static com.talrilio.weather360.TestApp.TOKYO;
import static com.talrilio.weather360.TestApp.saveCity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talrilio.forecastapi.WeatherService;
import com.talrilio.forecastapi.models.WeatherResponse;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastFragment;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        TestApp.skipIntro();
    }

    static android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** What the forecast server replacement answers now for the city and provider. */
    public static WeatherResponse serverAnswer(City city, WeatherService.Provider provider) {
        // A new Retrofit client is built on each call, with RxJava and Gson adapters, and blocks
        // on the first emission. getWeather takes longitude before latitude.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:18080/weather/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(WeatherService.class)
                .getWeather(provider, city.longitude(), city.latitude()).toBlocking().first();
    }

    public static int number(TextView view) {
        // Keeps only digits and minus signs, so "-3°" gives -3 and "21°C" gives 21. "12.5" would
        // give 125, and text without digits throws NumberFormatException.
        return Integer.parseInt(view.getText().toString().replaceAll("[^-0-9]", ""));
    }

    public static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, as the home screen would; the settle afterwards lets
        // posted startup work run.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch(intent);
    }

    public static MainActivity launch(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestApp.settle(300);
        return activity;
    }

    public static WeatherForecastFragment forecastPage(MainActivity activity) throws Exception {
        // Polls up to 5 s for the forecast fragment to fill the container, since it is not
        // necessarily there right after setup.
        TestApp.waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof WeatherForecastFragment, 5000);
        return (WeatherForecastFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static String shownCity(WeatherForecastFragment page) {
        Spinner spinner = page.getView().findViewById(R.id.home_page_spinner);
        // Gives null while the spinner has no selection, so waitForCity keeps polling instead of
        // failing on a cast.
        return spinner.getSelectedItem() == null ? null : ((City) spinner.getSelectedItem()).name();
    }

    public static void waitForCity(WeatherForecastFragment page, City city) throws Exception {
        // Both the selected name and the shown temperature must match. serverAnswer is queried
        // again on every poll, for up to 10 s.
        TestApp.waitUntil(() -> city.name().equals(shownCity(page))
                && number(page.getView().findViewById(R.id.homepage_txt_temp)) == serverAnswer(city,
                WeatherService.Provider.IBM).getCurrentCondition().getTemp(), 10000);
    }

    private View drawerItem(MainActivity activity, City city) throws Exception {
        RecyclerView cities = activity.findViewById(R.id.nav_location_widget);
        View[] found = new View[1];
        TestApp.waitUntil(() -> {
            // On each poll the drawer list is measured and laid out at exactly 2000 by 200, so its
            // rows are bound before the search. The one-element array carries the match out of the
            // lambda, and if several rows match, the last one wins.
            cities.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            cities.layout(0, 0, 2000, 200);
            for (int i = 0; i < cities.getChildCount(); i++) {
                TextView name = cities.getChildAt(i).findViewById(R.id.nav_city_name);
                if (city.name().contentEquals(name.getText())) {
                    found[0] = cities.getChildAt(i);
                }
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    @Test
    public void launcherOpensTheDrawerAndTheForecastPage() throws Exception {
        saveCity(PARIS);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();

        NavigationView navigation = activity.findViewById(R.id.main_navigation);
        // Every drawer entry the app offers must exist in the navigation menu.
        int[] entries = {R.id.action_nav_weather_home, R.id.action_nav_store, R.id.action_nav_my_locations,
                R.id.action_nav_radar, R.id.action_nav_settings};
        for (int id : entries) {
            assertNotNull(navigation.getMenu().findItem(id));
        }
        View paris = drawerItem(activity, PARIS);
        TextView temp = paris.findViewById(R.id.nav_city_curr_temp);
        // The drawer row's temperature must equal the server's, cast to int for the comparison
        // with number.
        assertEquals((int) serverAnswer(PARIS, WeatherService.Provider.IBM).getCurrentCondition().getTemp(), number(temp));
        ImageView icon = paris.findViewById(R.id.nav_city_weather_icon);
        // The weather icon loads asynchronously, so the test waits for it rather than asserting at
        // once.
        TestApp.waitUntil(() -> icon.getDrawable() != null, 10000);
        waitForCity(forecastPage(activity), PARIS);
        assertNotNull(activity.getAnimationFragment());
        // The animation (libGDX stand-in) and the drawer come down with the screen.
        controller.pause().stop().destroy();
    }

    @Test
    public void aCityChosenInTheDrawerOrTheSpinnerIsShown() throws Exception {
        saveCity(PARIS);
        saveCity(TOKYO);
        MainActivity activity = launch();
        WeatherForecastFragment page = forecastPage(activity);
        waitForCity(page, PARIS);

        // A tap in the drawer switches the page to Tokyo. Spinner index 0 is Paris, the first
        // saved city.
        drawerItem(activity, TOKYO).performClick();
        waitForCity(page, TOKYO);

        ((Spinner) page.getView().findViewById(R.id.home_page_spinner)).setSelection(0);
        waitForCity(page, PARIS);
    }

    @Test
    public void aDrawerCityTapWhileTheListChangesIsIgnored() throws Exception {
        saveCity(PARIS);
        MainActivity activity = launch();
        View paris = drawerItem(activity, PARIS);
        // until the next layout after a data change the rows have no adapter position
        ((RecyclerView) activity.findViewById(R.id.nav_location_widget)).getAdapter().notifyDataSetChanged();
        // Even with the position unknown, the tap must not crash, and Paris stays shown.
        paris.performClick();
        waitForCity(forecastPage(activity), PARIS);
    }

    @Test
    public void theLocationNameExtraOfAWidgetTapShowsThatCity() throws Exception {
        saveCity(PARIS);
        saveCity(TOKYO);
        // The extra holds a Location built from TOKYO, longitude before latitude. The launch must
        // show Tokyo although Paris was saved first.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("location_name", Location.create(TOKYO.id(), TOKYO.name(), TOKYO.stateName(),
                        TOKYO.longitude(), TOKYO.latitude(), null, 0, false));
        waitForCity(forecastPage(launch(tap)), TOKYO);
    }

    @Test
    public void theStorePromptShowsAtTheTenthLaunchOnce() throws Exception {
        // Assuming each launch adds one, starting at 8 makes the launches the ninth, tenth and
        // eleventh; only the tenth may add goToStoreDialog.
        prefs().edit().putInt("pref_app_open_count", 8).commit();
        assertNull(launch().getSupportFragmentManager().findFragmentByTag("goToStoreDialog"));
        assertNotNull(launch().getSupportFragmentManager().findFragmentByTag("goToStoreDialog"));
        assertNull(launch().getSupportFragmentManager().findFragmentByTag("goToStoreDialog"));
    }

    @Test
    public void theRatingPromptShowsAtTheTwentyFifthLaunchOnce() throws Exception {
        // Starting at 23 gives the 24th, 25th and 26th launches. The store prompt is switched off,
        // so the latest dialog can only be the rating one.
        prefs().edit().putInt("pref_app_open_count", 23).putBoolean("pref_show_store_dialog", false).commit();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        launch();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.rate_app_ok));
        rating.dismiss();
        launch();
        // The latest dialog is still the dismissed one, so the 26th launch opened no new one.
        assertEquals(rating, ShadowDialog.getLatestDialog());
    }
}
