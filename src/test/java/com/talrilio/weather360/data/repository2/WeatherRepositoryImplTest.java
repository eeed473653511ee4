/*
 * Checks the weather repositories against the local servers and a DBFlow database. A city is
 * saved, and WeatherRepositoryImpl fetches its weather over HTTP from the local weather server.
 * WeatherRepository then reads the city's stored offset and forecast back through the same DAO.
 * Setup initialises DBFlow with the generated database holder and calls a() on an SQLiteProvider
 * built for each WeatherService provider. The second test only checks how Gson parses fractional
 * precipitation.
 */
package com.talrilio.weather360.data.repository2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.LruCache;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.DatabaseWeatherGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.talrilio.forecastapi.WeatherService;
import com.talrilio.forecastapi.models.WeatherResponse;
import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather.database.currentcondition.SQLiteProvider;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import localserver.LocalServers;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherRepositoryImplTest {

    private final WeatherDao dao = new WeatherDaoImpl();

    @Before
    public void setUp() throws Exception {
        LocalServers.start();
        // openDatabasesOnInit opens the databases during init, before any DAO call in the test.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(DatabaseWeatherGeneratedDatabaseHolder.class)
                .openDatabasesOnInit(true)
                .build());
        for (WeatherService.Provider provider : WeatherService.Provider.values()) {
            new SQLiteProvider(provider.toString()).a();
        }
    }

    @After
    public void tearDown() {
        LocalServers.stop();
    }

    @Test
    public void fetchedWeatherIsStoredUnderThePlaceAndReadBack() {
        // This is the same place as the City below, but the two constructors take the coordinates
        // in opposite order; 90 is the longitude. first() blocks until the save is done, so the
        // fetch finds the city.
        dao.saveCity(new LocationEntity("Ocean", "South", "place-9", 90f, -40f, false)).toBlocking().first();
        City city = City.create("place-9", "Ocean", "South", -40f, 90f, false, 0);
        PreferenceStoreImpl preferences = new PreferenceStoreImpl(new SystemConfig("en"),
                RuntimeEnvironment.getApplication(), new Gson());
        // The LruCache holds at most four entries, and the single base URL points the fetch at the
        // local weather server.
        WeatherRepositoryImpl remote = new WeatherRepositoryImpl(dao, preferences, new LruCache<>(4),
                new String[]{"http://127.0.0.1:18080/weather/"}, new OkHttpClient());

        Weather fetched = remote.getWidgetWeatherFor(city).toBlocking().first();

        assertEquals("place-9", fetched.city().id());
        // GMT+6 at longitude 90: the offset in minutes is kept with the stored city.
        assertEquals(360, fetched.city().timeZoneOffset());
        // The stored city's order field reads back 360, the same offset the fetched city carries.
        assertEquals(360, dao.getCity("place-9").toBlocking().first().getOrder());
        // A second repository built over the same DAO reads the stored weather, which holds 8
        // daily and 48 hourly entries and the same current temperature as the fetch.
        Weather saved = new WeatherRepository(dao, remote, preferences, new LruCache<>(4))
                .getSavedWeather(city).toBlocking().first();
        assertEquals(8, saved.dailyForecast().size());
        assertEquals(48, saved.weatherConditionHourly().size());
        assertEquals(fetched.currentCondition().currentTemperature(), saved.currentCondition().currentTemperature());
    }

    @Test
    public void anHourWithAFractionalPrecipitationParsesAsTheOtherModelsDo() {
        // Gson's fromJson(String) parses leniently, which is why single-quoted names and values
        // are accepted. The value 0.4 must come back as the string "0.4" both for the current
        // condition and for an hourly entry.
        WeatherResponse response = new Gson().fromJson("{'currentCondition': {'perceptionMM': 0.4},"
                + " 'hourly': [{'temp': 3, 'perceptionMM': 0.4}]}", WeatherResponse.class);
        assertEquals("0.4", response.currentCondition.getPerceptionMM());
        assertEquals("0.4", response.hourly.get(0).getPerceptionMM());
    }
}
