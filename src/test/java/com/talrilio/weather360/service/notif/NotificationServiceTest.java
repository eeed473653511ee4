/*
 * Checks the weather notification that NotificationService posts under id 12, with Robolectric
 * inflating its RemoteViews into real views to read texts, colours and drawables. The first test
 * saves a city and notification preferences and starts the service. It compares the shown values
 * with the weather saved for that city, follows a tap, then turns the notification off. The other
 * tests feed weeks with a gap, a short list or a year boundary into refreshNotification or
 * NotificationForecastMapper. They only need these to produce rows or a notification without
 * failing.
 */
package com.talrilio.weather360.service.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.google.gson.Gson;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository2.WeatherRepository;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WindDirection;
import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheChosenCityWeatherAndGoesWhenTurnedOff() throws Exception {
        TestApp.startServers();
        WeatherDaoImpl dao = new WeatherDaoImpl();
        // Saved under the id place-9 that the pref_notification_city entry points to.
        dao.saveCity(new LocationEntity("Ocean", "South", "place-9", 90f, -40f, false)).toBlocking().first();
        // The text colour key carries the skin name as a suffix, so it applies to the Hourly1 skin
        // chosen here; dual temperature adds the second reading checked at temp2.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_notification_city", "place-9")
                .putBoolean("pref_notif_dual_temp", true)
                .putString("pref_notification_butt", "Hourly1")
                .putInt("pref_notification_text_color_Hourly1", 0xFF112233)
                .commit();

        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class,
                new Intent(app, NotificationService.class)).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // startForeground posts it at once; the icons arrive before it is posted again
        TestApp.waitUntil(() -> notifications.getNotification(12) != null && ((ImageView) notifications
                .getNotification(12).contentView.apply(app, new FrameLayout(app))
                .findViewById(R.id.image_daily4)).getDrawable() != null, 30000);
        Notification notification = notifications.getNotification(12);
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        // Reads the expected weather through a WeatherRepository over the same database;
        // City.create receives the two coordinates in the opposite order to the LocationEntity
        // above.
        Weather saved = new WeatherRepository(dao, null, new PreferenceStoreImpl(new SystemConfig("en"), app,
                new Gson()), new LruCache<>(1)).getSavedWeather(City.create("place-9", "Ocean", "South", -40f, 90f,
                false, 0)).toBlocking().first();
        int temp = saved.currentCondition().currentTemperature();
        assertEquals("Ocean", text(shown, R.id.city_name));
        assertEquals(WeatherUtils.getConditionText(saved.weatherCondition(), app), text(shown, R.id.city_condition));
        assertEquals(String.valueOf(temp), text(shown, R.id.temp1));
        // temp2 is the Fahrenheit value in integer arithmetic: 21 gives 189 / 5 = 37, plus 32 is
        // 69; -5 gives -9 + 32 = 23.
        assertEquals(String.valueOf(temp * 9 / 5 + 32), text(shown, R.id.temp2));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.temp2).getVisibility());
        // The chosen colour must reach both the top row and the hourly text.
        assertEquals(0xFF112233, ((TextView) shown.findViewById(R.id.city_name)).getCurrentTextColor());
        assertNotNull(((ImageView) shown.findViewById(R.id.weather_icon)).getDrawable());
        assertTrue(text(shown, R.id.text1).contains(
                String.valueOf(saved.weatherConditionHourly().get(0).temperature())));
        assertEquals(0xFF112233, ((TextView) shown.findViewById(R.id.text4)).getCurrentTextColor());
        // Negative temperatures map to 1000 plus the value, so -5 gives icon level 995, while zero
        // and above are used as they are.
        assertEquals(temp < 0 ? 1000 + temp : temp, notification.iconLevel);
        // Tapping the top row must start an activity whose location_name extra is a Location with
        // the notification city's id.
        shown.findViewById(R.id.notif_top_1_root).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals("place-9", ((Location) tap.getParcelableExtra("location_name")).getId());

        // Turning the preference off, with no further service call, must make the running service
        // drop its foreground notification and cancel id 12.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_weather_in_notification", false).commit();
        TestApp.waitUntil(() -> shadowOf(service.get()).getLastForegroundNotification() == null, 10000);
        assertNull(notifications.getNotification(12));
    }

    @Test
    public void theWeeklyRowsGoOnIntoTheNewYear() {
        // noon of 30 December; the four days ahead run from 31 December to 3 January
        long now = new DateTime(2024, 12, 30, 12, 0, DateTimeZone.UTC).getMillis();
        // Joda time is pinned so the mapper's notion of now matches the forecast days; the finally
        // block restores the system clock for the tests that follow.
        DateTimeUtils.setCurrentMillisFixed(now);
        try {
            List<WeatherConditionDaily> days = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                // The L keeps i * 24 * 3600000 in long arithmetic; day i falls i whole days after
                // now.
                days.add(WeatherConditionDaily.create(now + i * 24 * 3600000L, 25, 10, 30, 5, 0f, "", 40, 1010, 0, 3,
                        10, WindDirection.N, WeatherCondition.CLEAR, 10, "clear"));
            }
            WeatherConditionCurrent current = WeatherConditionCurrent.create(now, 20, 18, 10, WindDirection.N, 40,
                    0, 0f, "", 5, 30, 3, 10, WeatherCondition.CLEAR, 1010, now, "clear");
            Weather weather = Weather.create(City.create("place-9", "Ocean", "South", -40f, 90f, false, 0),
                    current, Collections.emptyList(), days);
            PreferenceStoreImpl prefs = new PreferenceStoreImpl(new SystemConfig("en"), app, new Gson());
            // The mapper must return one row for each of the four days.
            assertEquals(4, new NotificationForecastMapper(new UnitFormatter(prefs), prefs, app).call(weather).size());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void theWeekChartTakesAForecastWithAMissingDay() throws Exception {
        TestApp.startServers();
        Weather weather = TestApp.saveCity(TestApp.PARIS);
        List<WeatherConditionDaily> days = new ArrayList<>(weather.dailyForecast());
        // The third day becomes null, while the list keeps its length.
        days.set(2, null);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_notification_butt", "Weekly2").commit();

        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // Called directly on a created service, without startCommand; the test passes once the
        // notification shows Paris, that is, the null day caused no failure.
        service.refreshNotification(Weather.create(weather.city(), weather.currentCondition(),
                weather.weatherConditionHourly(), days));
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        TestApp.waitUntil(() -> notifications.getNotification(12) != null && "Paris".equals(text(notifications
                .getNotification(12).contentView.apply(app, new FrameLayout(app)), R.id.city_name)), 30000);
    }

    @Test
    public void theWeekViewsTakeAShortForecast() throws Exception {
        TestApp.startServers();
        Weather weather = TestApp.saveCity(TestApp.PARIS);
        Weather shortWeek = Weather.create(weather.city(), weather.currentCondition(),
                weather.weatherConditionHourly(), new ArrayList<>(weather.dailyForecast().subList(0, 3)));
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        for (String style : new String[]{"Weekly1", "Weekly2"}) {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("pref_notification_butt", style).commit();
            // Clearing id 12 before each style makes the wait see the notification drawn for this
            // style, not the one left by the previous pass.
            app.getSystemService(NotificationManager.class).cancelAll();
            Robolectric.buildService(NotificationService.class).create().get().refreshNotification(shortWeek);
            TestApp.waitUntil(() -> notifications.getNotification(12) != null && "Paris".equals(text(notifications
                    .getNotification(12).contentView.apply(app, new FrameLayout(app)), R.id.city_name)), 30000);
        }
    }

    private static String text(View root, int id) {
        // Throws a NullPointerException if the root has no view with this id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
