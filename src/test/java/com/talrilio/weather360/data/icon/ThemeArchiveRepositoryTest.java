/*
 * Checks ThemeArchiveRepository.importTheme, which unpacks a theme zip into files/themes/<id> and
 * emits that id. One test fetches a store listing and its zip from the local servers, imports the
 * zip, and compares every file entry byte for byte with what landed on disk. The other builds a
 * zip by hand to check three things: a lone root folder is stripped, an entry that climbs out with
 * ".." is not written, and an older theme folder with the same id is replaced.
 */
package com.talrilio.weather360.data.icon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.talrilio.weather360.TestApp;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ThemeArchiveRepositoryTest {

    private Application app;
    private ThemeArchiveRepository repository;

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        app = RuntimeEnvironment.getApplication();
        repository = new ThemeArchiveRepository(app, new Gson(), new ThemeFileStorage(app));
    }

    @Test
    public void importingAStoreZipUnpacksItUnderItsInfoId() throws Exception {
        String store = app.getString(R.string.store_address);
        String link;
        // The store address comes from a string resource; details.json for theme 33 is a JSON
        // array whose first object holds the archive link.
        try (InputStreamReader reader = new InputStreamReader(new URL(store + "33/details.json").openStream(), StandardCharsets.UTF_8)) {
            link = new JsonParser().parse(reader).getAsJsonArray().get(0).getAsJsonObject().get("link").getAsString();
        }
        File archive = new File(app.getCacheDir(), "33.zip");
        try (InputStream in = new URL(link).openStream()) {
            Files.copy(in, archive.toPath());
        }

        // toBlocking().single() waits for the import and fails unless exactly one id is emitted.
        assertEquals(33, repository.importTheme(archive).toBlocking().single().intValue());

        File theme = new File(app.getFilesDir(), "themes/33");
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(archive))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    assertArrayEquals(entry.getName(), zip.readAllBytes(), Files.readAllBytes(new File(theme, entry.getName()).toPath()));
                }
            }
        }
        // After the import, nothing beside the installed themes may have a name starting with
        // "temp".
        for (String name : new File(app.getFilesDir(), "themes").list()) {
            assertFalse(name, name.startsWith("temp"));
        }
    }

    @Test
    public void aSingleRootFolderIsUnwrappedEntriesLeavingTheFolderAreSkippedAndTheOldThemeIsReplaced() throws Exception {
        // This file is left over from an earlier install of theme 40 and is not in the new
        // archive, so it must be gone once the import is done.
        File old = new File(app.getFilesDir(), "themes/40/stale.png");
        old.getParentFile().mkdirs();
        old.createNewFile();
        File archive = new File(app.getCacheDir(), "40.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            // Everything sits under pack/, so info.json ends up directly in themes/40 only if that
            // single root folder is unwrapped.
            zip.putNextEntry(new ZipEntry("pack/"));
            zip.putNextEntry(new ZipEntry("pack/info.json"));
            zip.write("{\"id\":40,\"name\":\"Packed\",\"widgets\":[]}".getBytes(StandardCharsets.UTF_8));
            // Joined to themes/40, this name resolves to files/escape.txt; the checks below cover
            // both that file and themes/escape.txt.
            zip.putNextEntry(new ZipEntry("../../escape.txt"));
            zip.write(1);
            zip.closeEntry();
        }

        // The id 40 is the one declared in the archive's info.json.
        assertEquals(40, repository.importTheme(archive).toBlocking().single().intValue());

        assertTrue(new File(app.getFilesDir(), "themes/40/info.json").isFile());
        assertFalse(old.exists());
        assertFalse(new File(app.getFilesDir(), "escape.txt").exists());
        assertFalse(new File(app.getFilesDir(), "themes/escape.txt").exists());
    }
}
