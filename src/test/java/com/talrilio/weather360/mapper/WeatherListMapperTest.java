/*
 * Checks WeatherListMapper, which turns a list of Weather into forecast page view models, and two
 * related pieces: AstronomyRepository's expiry check and WidgetWeatherMapper. setUp sets the
 * default zone to UTC and wires the mapper with real preference, unit and sub-mappers plus a stub
 * icon formatter. Helpers build an equator city whose offset makes its local time a chosen hour,
 * and a weather with known temperatures. The tests use these to check units, the feels-like
 * setting, a missing daily list, and day versus night.
 */
package com.talrilio.weather360.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository2.AstronomyRepository;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.DetailCondition;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.WindDirection;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.ui.weatherforecast.model.WeatherForecastViewModel;
import com.talrilio.weather360.widgets.model.WidgetDailyForecast;
import com.talrilio.weather360.widgets.model.WidgetWeather;

import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherListMapperTest {

    private static final long HOUR = 60 * 60 * 1000;
    /**
     * This is captured at construction, before setUp changes the default zone, so restoreZone can
     * put back the device's real zone.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private Application context;
    private WeatherListMapper mapper;

    /** The theme's icon names; the page only hands them on. */
    private static final WidgetTextFormatter ICONS = new WidgetTextFormatter() {
        @Override public Observable<String> formatCondition(WeatherCondition condition, boolean day) {
            return Observable.just("");
        }
        @Override public Observable<String> formatConditionWithLimit(WeatherCondition condition, boolean day, int max) {
            return Observable.just("");
        }
        @Override public Observable<String> formatStatus(WeatherStatus status, WidgetTypes type, int theme) {
            return Observable.just("");
        }
        @Override public Observable<DetailCondition> getDetailCondition() {
            return Observable.just(DetailCondition.create("", "", "", "", "", ""));
        }
    };

    @Before
    public void setUp() {
        // With the device in UTC, the city offset built by cityAtLocalHour is also the gap between
        // the device clock and the city clock.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        context = RuntimeEnvironment.getApplication();
        PreferenceStoreImpl prefs = new PreferenceStoreImpl(new SystemConfig("en"), context, new Gson());
        UnitFormatter units = new UnitFormatter(prefs);
        mapper = new WeatherListMapper(context, units, new AstronomyRepository(), prefs, ICONS,
                new WeatherForecastMapper(context, units, prefs), new DailyForecastMapper(units, prefs, context));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    /** An equator city whose clock and sun both read the given hour now (same date as UTC). */
    private static City cityAtLocalHour(int hour) {
        // Dividing by 60000 gives minutes since the epoch, and % 1440 keeps the minutes since UTC
        // midnight.
        int utcMinutes = (int) (System.currentTimeMillis() / 60000 % 1440);
        // This is the offset that moves the city's clock to the wanted hour; for hour 12 at 09:30
        // UTC it is 720 - 570 = 150 minutes.
        int offset = hour * 60 - utcMinutes;
        // The sun moves one degree every four minutes, so offset / 4 puts solar time in step with
        // the clock; 150 minutes gives longitude 37.5. Latitude 0 keeps day and night near twelve
        // hours each.
        return City.create("id" + hour, "City", "State", 0f, offset / 4f, false, offset);
    }

    /** 20 °C now (feels like 18), hourly 15/16/17 °C feeling 12/13/14, today 25/10. */
    private static Weather weatherIn(City city) {
        long now = System.currentTimeMillis();
        // in the order the data layer hands them on: temperature, feels-like, wind, ..., dew point 5
        WeatherConditionCurrent current = WeatherConditionCurrent.create(now, 20, 18, 10, WindDirection.N, 40,
                0, 0f, "", 5, 30, 3, 10, WeatherCondition.CLEAR, 1010, now, "clear");
        WeatherConditionHourly[] hourly = new WeatherConditionHourly[3];
        for (int i = 0; i < 3; i++) {
            // Using i + 1 keeps every hourly time after now; 15 + i is the temperature and 12 + i
            // the feels-like value.
            hourly[i] = WeatherConditionHourly.create(now + (i + 1) * HOUR, 15 + i, WindDirection.N, 10, 0, 0f, "",
                    40, 5, 1010, 12 + i, 10, 30, WeatherCondition.CLEAR, "clear");
        }
        WeatherConditionDaily today = WeatherConditionDaily.create(now, 25, 10, 30, 5, 0f, "", 40, 1010, 0, 3, 10,
                WindDirection.N, WeatherCondition.CLEAR, 10, "clear");
        return Weather.create(city, current, Arrays.asList(hourly), Collections.singletonList(today));
    }

    private WeatherForecastViewModel page(City city) {
        // The mapper returns one page per weather in the list, so get(0) is this city's page.
        return mapper.call(Collections.singletonList(weatherIn(city))).get(0);
    }

    @Test
    public void forecastPageFollowsUnitAndFeelsLikeSettings() {
        WeatherForecastViewModel metric = page(cityAtLocalHour(12));
        assertEquals("20°", metric.getCurrentTemp());
        assertEquals("25°", metric.getMaxTemp());
        assertEquals("10°", metric.getMinTemp());
        // Even before pref_feel_temp is set, the today row shows the feels-like 18 rather than 20,
        // while the hourly chart shows the real 15.
        assertEquals("18°", metric.getToday().getCurrentTemp());
        assertEquals(15, metric.getHourly().get(0).getTemperature());

        // commit() writes synchronously, so the next page already reads both settings;
        // pref_measurement_unit true selects Fahrenheit.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_measurement_unit", true).putBoolean("pref_feel_temp", true).commit();
        WeatherForecastViewModel imperial = page(cityAtLocalHour(12));
        // 20 °C × 9/5 + 32 = 68 °F; the feels-like 18 °C gives 64.4, which is shown as 64.
        assertEquals("68°", imperial.getCurrentTemp());
        assertEquals("64°", imperial.getToday().getCurrentTemp());
        // the hourly chart shows the feels-like temperature, in Fahrenheit: 12 °C = 53 °F
        assertEquals(53, imperial.getHourly().get(0).getTemperature());
    }

    @Test
    public void forecastPageShowsAWeatherWithoutDailyEntries() {
        Weather weather = weatherIn(cityAtLocalHour(12));
        WeatherForecastViewModel page = mapper.call(Collections.singletonList(Weather.create(weather.city(),
                weather.currentCondition(), weather.weatherConditionHourly(), Collections.emptyList()))).get(0);
        assertEquals("20°", page.getCurrentTemp());
        // with no day, today's range comes from the hourly 15, 16 and 17 °C
        assertEquals("17°", page.getMaxTemp());
        assertEquals("15°", page.getMinTemp());
    }

    @Test
    public void forecastPageTellsDayFromNightByTheCitysSun() {
        // At local hour 12 on the equator, with the longitude in step with the clock, the city is
        // near solar noon.
        assertTrue(page(cityAtLocalHour(12)).getWeatherStatus().isDay());
        int utcHour = (int) (System.currentTimeMillis() / HOUR % 24);
        // Hour 1 is chosen when UTC is at most 12 and hour 23 otherwise, which keeps the offset
        // between -719 and 600 minutes and the longitude within range; either hour is night on the
        // equator.
        assertFalse(page(cityAtLocalHour(utcHour <= 12 ? 1 : 23)).getWeatherStatus().isDay());
    }

    @Test
    public void dayIsJudgedWithTheDeviceOffsetOfTheHourAskedAbout() {
        // Berlin observes daylight saving, so the device offset depends on the instant being asked
        // about.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        City berlin = City.create("ber", "Berlin", "Berlin", 52.52f, 13.4f, false, 60);
        // half an hour after a summer sunrise (03:02 UTC) and before a winter sunset (15:22 UTC):
        // one of the two lies in another daylight-saving period than now
        assertTrue(new AstronomyRepository().isAstronomyExpired(berlin, 1721014200000L).toBlocking().first());
        assertTrue(new AstronomyRepository().isAstronomyExpired(berlin, 1705330200000L).toBlocking().first());
    }

    @Test
    public void theWidgetMapperBuildsAForecastFromTheCurrentCondition() {
        // WidgetWeather wraps the same weather, and the widget strings come from its current
        // condition: 40 becomes "40%", a wind of 10 becomes "10km/h" with no space, and "1010" is
        // expected in the precipitation field.
        WidgetDailyForecast forecast = new WidgetWeatherMapper().call(new WidgetWeather(weatherIn(cityAtLocalHour(12))));
        assertEquals("40%", forecast.humidity());
        assertEquals("10km/h", forecast.wind());
        assertEquals("1010", forecast.precipitation());
        assertEquals(WeatherCondition.CLEAR, forecast.status());
    }
}
