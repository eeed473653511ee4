package com.talrilio.forecastapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrilio.forecastapi.models.storetheme.ImageDetail;
import com.talrilio.forecastapi.models.storetheme.ThemeItem;
import com.talrilio.forecastapi.models.storetheme.ThemeItemDetail;

import java.io.InputStreamReader;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import localserver.LocalServers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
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
public class ThemeServiceTest {

  @BeforeClass public static void startServers() throws Exception {
    LocalServers.start();
  }

  @AfterClass public static void stopServers() {
    LocalServers.stop();
  }

  @Test public void listDetailsImagesAndArchiveOfAStoreTheme() throws Exception {
    OkHttpClient client = new OkHttpClient();
    // Built as ServiceModule.provideStoreRetrofit builds it, on the store_address base.
    ThemeService api = new Retrofit.Builder()
        .baseUrl("http://127.0.0.1:18081/store/")
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client).build()
        .create(ThemeService.class);

    List<ThemeItem> items = api.getThemeItems().toBlocking().first();
    assertFalse(items.isEmpty());
    ThemeItem item = items.get(0);
    assertTrue(item.getSku().length() > 0);

    ThemeItemDetail detail = api.getThemeDetails(item.getId()).toBlocking().first().get(0);
    assertEquals(item.getId(), detail.getItemId());
    assertEquals(item.getName(), detail.getName());

    List<ImageDetail> images = api.getThemeImages(item.getId()).toBlocking().first();
    assertFalse(images.isEmpty());
    assertEquals(detail.getId(), images.get(0).getDetailsId());
    try (Response image = client.newCall(new Request.Builder().url(images.get(0).getLink()).build())
        .execute()) {
      assertEquals("image/png", image.header("Content-Type"));
    }

    // The archive holds info.json at its root, naming the theme id it installs under.
    try (Response archive = client.newCall(new Request.Builder().url(detail.getLink()).build())
        .execute()) {
      ZipInputStream zip = new ZipInputStream(archive.body().byteStream());
      JsonObject info = null;
      for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
        if (entry.getName().equals("info.json")) {
          info = new Gson().fromJson(new InputStreamReader(zip, "UTF-8"), JsonObject.class);
          break;
        }
      }
      assertEquals(item.getId(), info.get("id").getAsLong());
      assertTrue(info.getAsJsonArray("widgets").size() > 0);
    }
  }
}
