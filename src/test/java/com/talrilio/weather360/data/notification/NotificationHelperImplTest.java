/*
 * Checks that NotificationHelperImpl.applyTheme downloads a store theme, installs it and makes it
 * the current theme. The test wires real archive and local theme repositories over one
 * ThemeFileStorage and records the ids emitted by an IntegerSubject. It then awaits applyTheme for
 * theme 32, served by the local store. Finally it requires one applied id, a current theme named
 * Desert, and a clear-day icon path that decodes as a bitmap.
 */
package com.talrilio.weather360.data.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.talrilio.weather360.data.icon.LocalThemeRepository;
import com.talrilio.weather360.data.icon.ThemeArchiveRepository;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.data.icon.ThemedIconPaths;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.IntegerSubject;
import com.talrilio.weather360.domain.entity.StoreThemeDetail;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.WeatherCondition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHelperImplTest {

    @Before
    public void startStore() throws Exception {
        // The store server must be running before applyTheme fetches the archive; it is stopped
        // after each test so the next one can start it again.
        LocalServers.start();
    }

    @After
    public void stopStore() {
        LocalServers.stop();
    }

    @Test
    public void appliedStoreThemeBecomesTheCurrentTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // The archive repository, the theme repository and the icon paths all share this storage
        // instance, so all three see the same installed files.
        ThemeFileStorage storage = new ThemeFileStorage(app);
        LocalThemeRepository themes = new LocalThemeRepository(
                new PreferenceStoreImpl(new SystemConfig("en"), app, gson), gson, storage);
        IntegerSubject applied = new IntegerSubject();
        List<Integer> appliedIds = new ArrayList<>();
        // The subscription is made before the theme is applied, so the id emitted while applyTheme
        // runs is recorded.
        applied.observe().subscribe(appliedIds::add);

        new NotificationHelperImpl(app, new ThemeArchiveRepository(app, gson, storage), themes,
                new Intent(), new NotificationCompat.Builder(app).setSmallIcon(android.R.drawable.stat_sys_download),
                applied)
                .applyTheme(StoreThemeDetail.create(32, 32, "Desert", "", "http://127.0.0.1:18081/store/32/theme.zip"))
                .await();

        assertEquals(1, appliedIds.size());
        assertEquals(32, appliedIds.get(0).intValue());
        assertEquals("Desert", themes.getCurrentTheme().toBlocking().first().name());
        // formatCondition gives a file path for the current theme's clear-day icon; decoding that
        // file shows it exists and holds an image.
        String icon = new ThemedIconPaths(themes, storage).formatCondition(WeatherCondition.CLEAR, true).toBlocking().first();
        try (FileInputStream in = new FileInputStream(icon)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }
}
