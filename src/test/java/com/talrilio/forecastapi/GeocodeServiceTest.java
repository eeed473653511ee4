package com.talrilio.forecastapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrilio.forecastapi.models.googlemap.AddressComponent;
import com.talrilio.forecastapi.models.googlemap.GoogleMapResult;

import java.util.Locale;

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
public class GeocodeServiceTest {

  @BeforeClass public static void startServers() throws Exception {
    LocalServers.start();
  }

  @AfterClass public static void stopServers() {
    LocalServers.stop();
  }

  @Test public void pointNearParisGivesItsLocality() {
    GeocodeService api = new Retrofit.Builder()
        .baseUrl("http://127.0.0.1:18082/maps/api/geocode/")
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(new OkHttpClient()).build()
        .create(GeocodeService.class);

    // Formatted as LocationRepository formats it.
    GoogleMapResult result = api.geocode(String.format(Locale.US, "%f,%f", 48.80, 2.30))
        .toBlocking().first();

    String locality = null;
    for (AddressComponent component : result.results.get(0).addressComponents) {
      if (component.types.contains("locality")) {
        locality = component.longName;
      }
    }
    assertEquals("Paris", locality);
    assertTrue(result.results.get(0).addressComponents.size() > 1);
  }
}
