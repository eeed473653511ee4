/*
 * Checks that a location fix reaching AutoLocateService is sent to the local table store. The test
 * starts the local servers, empties the store, enables the network provider and starts the
 * service. It then feeds one location, waits for a device row, and reads the single data row with
 * its coordinates.
 */
package com.talrilio.weather360.data.datamining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.service.autolocate.AutoLocateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import localserver.TableStore;

@RunWith(RobolectricTestRunner.class)
public class DataMiningManagerTest {

    @Test
    public void eachLocationChangeIsReportedToTheTableStore() throws Exception {
        TestApp.startServers();
        TableStore.clear();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Robolectric.buildService(AutoLocateService.class).create().startCommand(0, 1);

        TestApp.simulateLocation(LocationManager.NETWORK_PROVIDER, 35.7, 51.4);

        // The wait polls for up to 10 seconds on the UserDevice table only; UserData is read
        // straight after, so its row must already be there by then.
        TestApp.waitUntil(() -> TableStore.rows("UserDevice").size() == 1, 10000);
        List<JsonObject> rows = TableStore.rows("UserData");
        assertEquals(1, rows.size());
        // The coordinates are compared as strings, so the stored latitude must print exactly as
        // 35.7.
        assertEquals("35.7", rows.get(0).get("Latitude").getAsString());
        assertEquals("51.4", rows.get(0).get("Longitude").getAsString());
    }
}
