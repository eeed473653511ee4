/*
 * Tests the theme purchase screen against local servers, reaching their store endpoint at STORE.
 * Each test builds the screen from an intent carrying a StoreThemeViewModel, as the store list
 * does. openAndGrant also waits for the preview slides, checks the free-download label, taps buy
 * and answers the storage permission request with a grant. The cases are a free download that
 * copies theme 31's info.json into the app's files directory, a priced theme that goes to billing,
 * a theme already flagged purchased through c_2, and a download made after the servers were
 * stopped.
 */
package com.talrilio.weather360.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.anjlab.android.iab.v3.c_2;
import com.dd.processbutton.iml.ActionProcessButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.store.model.StoreThemeViewModel;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import localserver.LocalServers;

@RunWith(RobolectricTestRunner.class)
public class BuyThemeActivityTest {

    /**
     * Per-theme paths are appended after the id, for example 31/images.json or
     * 31/files/preview.png.
     */
    private static final String STORE = "http://127.0.0.1:18081/store/";

    @Before
    public void setUp() throws Exception {
        // One test stops the servers partway through, so they are started before every test rather
        // than once.
        TestApp.startServers();
    }

    @Test
    public void freeThemeDownloadsAfterStoragePermissionAndReturnsToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BuyThemeActivity activity = openAndGrant(31, "Aurora", "0");

        TestApp.waitUntil(activity::isFinishing, 10000);
        // The installed info.json must match the stub served for theme 31 exactly; the stub path
        // is relative to the working directory.
        assertEquals(new String(Files.readAllBytes(new File("stubs/localserver/themes/31/info.json").toPath()), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(new File(app.getFilesDir(), "themes/31/info.json").toPath()), StandardCharsets.UTF_8));
        // Finishing is not enough on its own: the screen must also have started the main activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPricedThemeGoesToBillingWhichFailsAndNothingInstalls() throws Exception {
        BuyThemeActivity activity = openAndGrant(32, "Desert", "theme_32");

        // Unlike the free case, granting storage leaves the button's progress at 0, so no download
        // began.
        assertEquals(0, ((ActionProcessButton) activity.findViewById(R.id.buy_btn)).getProgress());
        // A second's settle gives a failing billing callback time to run; the screen must stay
        // open and nothing may be written for theme 32.
        TestApp.settle(1000);
        assertFalse(activity.isFinishing());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "themes/32/info.json").exists());
    }

    @Test
    public void aPurchaseBillingReportsInstallsTheThemeWhenTheScreenResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is set before the screen opens and cleared in finally, so it cannot carry over
        // into later tests.
        c_2.setPurchasedForTest("theme_33", true);
        try {
            // open, not openAndGrant: no buy tap and no permission grant happen here, yet the
            // theme must still install and the screen finish.
            BuyThemeActivity activity = open(33, "Night Sky", "theme_33");

            TestApp.waitUntil(activity::isFinishing, 10000);
            assertTrue(new File(app.getFilesDir(), "themes/33/info.json").isFile());
        } finally {
            c_2.setPurchasedForTest("theme_33", false);
        }
    }

    @Test
    public void aDownloadThatFailsLeavesTheButtonReadyToTryAgain() throws Exception {
        BuyThemeActivity activity = open(31, "Aurora", "0");
        ViewPager pager = activity.findViewById(R.id.store_preview_viewPager);
        // Waits only for at least one slide, so the screen has loaded from the server before the
        // servers are stopped.
        TestApp.waitUntil(() -> pager.getAdapter().getCount() > 0, 10000);
        LocalServers.stop();
        ActionProcessButton button = activity.findViewById(R.id.buy_btn);
        button.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Progress 1 right after the grant shows the download began; waiting for 0 shows it fell
        // back once the request failed.
        assertEquals(1, button.getProgress());

        TestApp.waitUntil(() -> button.getProgress() == 0, 10000);
        assertFalse(activity.isFinishing());
    }

    /** Opens the store theme's screen as the store list does. */
    private static BuyThemeActivity open(int id, String name, String sku) {
        // setup() runs create, start and resume, so the returned screen is already resumed when
        // the test touches it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyThemeActivity.class)
                .putExtra("theme_bundle", StoreThemeViewModel.create(id, name, STORE + id + "/files/preview.png", sku));
        return Robolectric.buildActivity(BuyThemeActivity.class, intent).setup().get();
    }

    /** Opens the theme's screen, waits for its slides, checks the label and taps buy, granting storage. */
    private static BuyThemeActivity openAndGrant(int id, String name, String sku) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BuyThemeActivity activity = open(id, name, sku);
        ViewPager pager = activity.findViewById(R.id.store_preview_viewPager);
        // images.json is fetched from the store to learn how many slides to expect, so the pager
        // count is compared with the server's own list.
        JsonArray images = get(id + "/images.json");
        TestApp.waitUntil(() -> pager.getAdapter().getCount() == images.size(), 10000);
        TextView button = activity.findViewById(R.id.buy_btn);
        // A free theme's label is the free-download string, a space, then the download string.
        assertEquals(app.getString(R.string.free_download) + " " + app.getString(R.string.download), button.getText().toString());

        button.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the first requested permission is checked.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    /**
     * Reads STORE + path as UTF-8 and parses it as a JSON array. getAsJsonArray throws if the body
     * is not an array, and try-with-resources closes the stream even when parsing throws.
     */
    private static JsonArray get(String path) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(new URL(STORE + path).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        }
    }
}
