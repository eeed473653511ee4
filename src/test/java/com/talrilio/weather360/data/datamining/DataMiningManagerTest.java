package com.talrilio.weather360.data.datamining;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import localserver.LocalServers;
import localserver.TableStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataMiningManagerTest {

    @Before
    public void startTableStore() throws Exception {
        TableStore.clear();
        LocalServers.start();
    }

    @After
    public void stopTableStore() {
        LocalServers.stop();
    }

    @Test
    public void locationFixIsReportedToTheTableStore() throws Exception {
        new DataMiningManager(RuntimeEnvironment.getApplication(), new DataCollector(), new DataReporter())
                .onLocationChanged(35.7f, 51.4f);

        List<JsonObject> rows = TableStore.rows("UserData");
        for (int i = 0; i < 100 && TableStore.rows("UserDevice").isEmpty(); i++) {
            Thread.sleep(100);
            rows = TableStore.rows("UserData");
        }
        assertEquals(1, rows.size());
        assertEquals("35.7", rows.get(0).get("Latitude").getAsString());
        assertEquals("51.4", rows.get(0).get("Longitude").getAsString());
        assertEquals(1, TableStore.rows("UserDevice").size());
    }
}
