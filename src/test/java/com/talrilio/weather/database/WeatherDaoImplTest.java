/*
 * Runs WeatherDaoImpl against a real database under Robolectric, which openDatabase initialises
 * before each test through DBFlow's generated holder. The main test walks the whole lifecycle in
 * order. It saves two cities, reads and swaps their order, and saves current, daily and hourly
 * weather for one city under one provider. It then queries these back by coordinates and provider
 * id, and finally deletes the weather and a city. Each dao result is an Rx stream that the test
 * blocks on with toBlocking().first().
 */
package com.talrilio.weather.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.raizlabs.android.dbflow.config.DatabaseWeatherGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.CurrentWeather;
import com.talrilio.weather.database.currentcondition.DailyWeatherBase;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather.database.currentcondition.SQLiteProvider;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherDaoImplTest {

    private final WeatherDao dao = new WeatherDaoImpl();

    @Before
    public void openDatabase() {
        // openDatabasesOnInit opens the database during init, so the tables exist before the first
        // dao call.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(DatabaseWeatherGeneratedDatabaseHolder.class)
                .openDatabasesOnInit(true)
                .build());
    }

    @Test
    public void savesReadsReordersAndDeletesTheAppsRows() {
        LocationEntity tehran = new LocationEntity("Tehran", "Tehran", "place-1", 51.39f, 35.69f, false);
        dao.saveCity(tehran).toBlocking().first();
        LocationEntity paris = new LocationEntity("Paris", "IDF", "place-2", 2.35f, 48.86f, true);
        // Only the second city is given an explicit order, 60, which the read-back below checks.
        paris.setOrder(60);
        dao.saveCity(paris).toBlocking().first();
        new SQLiteProvider("Forecast IO").a();
        // The weather rows below are saved with this provider and queried by its id.
        SQLiteProvider provider = dao.getProvider("forecastio").toBlocking().first();

        // Cities come back in the order they were saved: place-1 first, then place-2.
        List<LocationEntity> cities = dao.getCities().toBlocking().first();
        assertEquals("place-1", cities.get(0).getPlacesId());
        assertEquals("place-2", cities.get(1).getPlacesId());
        // The time-zone offset kept in order survives the round trip through its column.
        assertEquals(60, cities.get(1).getOrder());

        // Swapping by places id reverses the two rows, as the next getCities shows.
        dao.swapCityPositions("place-1", "place-2").toBlocking().first();
        cities = dao.getCities().toBlocking().first();
        assertEquals("place-2", cities.get(0).getPlacesId());
        assertEquals("place-1", cities.get(1).getPlacesId());

        dao.saveCurrentWeather(new CurrentWeather(tehran, provider, 1000L, 21, WeatherCondition.CLEAR,
                WindDirection.NE, 5, 40, 2, 10, 0, "rain", 3, 8, 19, 18, 6, "clear sky")).toBlocking().first();
        dao.saveDailyForecasts(Collections.singletonList(new CurrentCondition2(tehran, provider, 2000L, 25, 12,
                WindDirection.N, 4, 30, 0, "snow", 20, 5, 10, 6, 9, WeatherCondition.CLEAR, 1010, "daily")))
                .toBlocking().first();
        dao.saveHourlyForecasts(Collections.singletonList(new DailyWeatherBase(provider, tehran, 3000L, 23,
                WeatherCondition.CLEAR, WindDirection.S, 0, 7, 0, "hail", 50, 60, 4, 70, 2, 11, "hourly")))
                .toBlocking().first();

        // The queries take two coordinates and a provider id rather than a city. getDailyForecasts
        // is passed longitude first, the order the LocationEntity constructor uses, while the
        // current and hourly queries are passed latitude first.
        CurrentWeather current = dao.getCurrentWeather(35.69f, 51.39f, provider.getId()).toBlocking().first();
        assertEquals(21, current.getPressure());
        assertEquals("clear sky", current.getLongDescription());
        assertEquals("Tehran", dao.getCity("place-1").toBlocking().first().getName());
        List<CurrentCondition2> daily = dao.getDailyForecasts(51.39f, 35.69f, provider.getId()).toBlocking().first();
        assertEquals(25, daily.get(0).getTempMax());
        assertEquals("daily", daily.get(0).getLongWeatherDescription());
        List<DailyWeatherBase> hourly = dao.getHourlyForecasts(35.69f, 51.39f, provider.getId()).toBlocking().first();
        assertEquals(3000L, hourly.get(0).getDateMillis());
        // The second city's coordinates find no hourly rows, because hourly weather was saved only
        // for the first city.
        assertEquals(0, dao.getHourlyForecasts(48.86f, 2.35f, provider.getId()).toBlocking().first().size());

        dao.removeWeatherData(tehran, provider).toBlocking().first();
        // After removeWeatherData, the current-weather query emits null rather than an error.
        assertNull(dao.getCurrentWeather(35.69f, 51.39f, provider.getId()).toBlocking().first());
        assertEquals(0, dao.getDailyForecasts(51.39f, 35.69f, provider.getId()).toBlocking().first().size());

        // Removing one city leaves the other in place, now as the only row.
        dao.removeCity("place-1").toBlocking().first();
        cities = dao.getCities().toBlocking().first();
        assertEquals(1, cities.size());
        assertEquals("place-2", cities.get(0).getPlacesId());
    }

    @Test
    public void withNoSavedCityGetCitySignalsNotFound() {
        // On an empty database, both the first_setup id and an ordinary id end in
        // CityNotFoundException. The exception reaches the subscriber as an error rather than
        // being thrown.
        for (String placesId : new String[]{"first_setup", "place-1"}) {
            TestSubscriber<LocationEntity> subscriber = new TestSubscriber<>();
            dao.getCity(placesId).subscribe(subscriber);
            subscriber.assertError(CityNotFoundException.class);
        }
    }
}
