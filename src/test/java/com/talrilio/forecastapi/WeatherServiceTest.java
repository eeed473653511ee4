package com.talrilio.forecastapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talrilio.forecastapi.models.Daily;
import com.talrilio.forecastapi.models.Hourly;
import com.talrilio.forecastapi.models.WeatherResponse;

import localserver.LocalServers;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

// Retrofit picks its Android platform when android.os.Build is on the class path.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherServiceTest {

  @BeforeClass public static void startServers() throws Exception {
    LocalServers.start();
  }

  @AfterClass public static void stopServers() {
    LocalServers.stop();
  }

  @Test public void forecastForParisParsesIntoTheModels() {
    // Built as WeatherRepositoryImpl.createApi builds it, on the weather_address base.
    WeatherService api = new Retrofit.Builder()
        .baseUrl("http://127.0.0.1:18080/weather/")
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(new OkHttpClient()).build()
        .create(WeatherService.class);

    WeatherResponse response = api.getWeather(WeatherService.Provider.YRNO, 2.3522f, 48.8566f)
        .toBlocking().first();

    assertEquals("yrno", response.getProvider().getName());
    assertEquals("Europe/Paris", response.getTimeZone().getTimeZoneId());
    short offset = response.getTimeZone().getTimeZonOffset();
    assertTrue(offset == 60 || offset == 120);
    assertNotNull(response.getCurrentCondition().getTemp());
    assertNotNull(response.getCurrentCondition().getWeatherStatus());
    assertNotNull(response.getCurrentCondition().getWindDirection());
    assertEquals(8, response.getDaily().size());
    assertEquals(48, response.getHourly().size());
    for (Daily day : response.getDaily()) {
      assertTrue(day.getTempMin() <= day.getTempMax());
      assertNotNull(day.getWeatherStatus());
    }
    Hourly first = response.getHourly().get(0);
    assertTrue(first.getTime() <= System.currentTimeMillis());
    assertNotNull(first.getPerceptionMM());
  }
}
