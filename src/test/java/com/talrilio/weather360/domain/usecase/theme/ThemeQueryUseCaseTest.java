/*
 * Checks ThemeQueryUseCase.executeWithTransform for picked theme 13. The test first deletes the
 * themes folder and builds the use case over real archive and local repositories. It then
 * subscribes with a completion flag and polls that flag. Once it is set, theme 13 must be the
 * saved default, and every file in each zip listed in assets/themes/ids.json must match its
 * installed copy byte for byte.
 */
package com.talrilio.weather360.domain.usecase.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.data.icon.LocalThemeRepository;
import com.talrilio.weather360.data.icon.ThemeArchiveRepository;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.scheduler.DefaultPreferences;
import com.talrilio.weather360.domain.entity.SystemConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The install the intro calls for the picked theme: every bundled theme is unpacked from assets,
 * and the picked one becomes the default.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeQueryUseCaseTest {

    @Test
    public void installsEveryBundledThemeAndMakesThePickedOneTheDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start installed the bundled themes already: start from none.
        try (java.util.stream.Stream<java.nio.file.Path> installed = Files.walk(new File(app.getFilesDir(), "themes").toPath())) {
            // Sorting in reverse puts each file before its parent folder, so every folder is
            // already empty when it is deleted; the themes folder itself is removed as well.
            installed.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
        Gson gson = new Gson();
        ThemeFileStorage storage = new ThemeFileStorage(app);
        ThemeQueryUseCase useCase = new ThemeQueryUseCase(new ThemeArchiveRepository(app, gson, storage),
                new LocalThemeRepository(new PreferenceStoreImpl(new SystemConfig("en"), app, gson), gson, storage),
                new DefaultPreferences(), AndroidSchedulers::mainThread);
        AtomicBoolean done = new AtomicBoolean();

        // The lambda runs when the use case completes; the flag it sets is polled for up to 10
        // seconds.
        useCase.executeWithTransform(13).subscribe(() -> done.set(true));
        TestApp.waitUntil(done::get, 10000);

        // 0 is the fallback value, returned when no default theme id has been saved.
        assertEquals(13, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_default_theme_id", 0));
        int[] ids = gson.fromJson(new String(app.getAssets().open("themes/ids.json").readAllBytes(), "UTF-8"), int[].class);
        for (int id : ids) {
            try (ZipInputStream zip = new ZipInputStream(app.getAssets().open("themes/" + id + ".zip"))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (!entry.isDirectory()) {
                        // Each entry keeps its zip path below themes/<id>, so this check assumes
                        // the bundled zips have no root folder to strip.
                        File installed = new File(app.getFilesDir(), "themes/" + id + "/" + entry.getName());
                        assertArrayEquals(installed.getPath(), zip.readAllBytes(), Files.readAllBytes(installed.toPath()));
                    }
                }
            }
        }
    }
}
