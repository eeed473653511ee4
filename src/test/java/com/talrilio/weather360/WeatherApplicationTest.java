package com.talrilio.weather360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.SQLiteProvider;
import com.talrilio.weather360.di2.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric starts the Application the manifest names, so onCreate has run before the test.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherApplicationTest {

    @Test
    public void onCreateOpensTheDatabaseAndLeavesTheLocaleAndUpdateJobSubscriptions() {
        WeatherApplication app = (WeatherApplication) RuntimeEnvironment.getApplication();
        assertNotNull(WeatherApplication.getAppComponent(app));

        // The database is open and holds the providers that onCreate stored.
        SQLiteProvider provider = new WeatherDaoImpl().getProvider("ibm").toBlocking().first();
        assertNotNull(provider);

        // The locale subscription applied the default language.
        assertEquals("en", LocaleManager.overrideConfiguration.locale.getLanguage());

        // A new update interval reschedules the periodic JOB_UPDATE_LOCATIONS job.
        app.preferences.getUpdateInterval().set("60");
        shadowOf(Looper.getMainLooper()).idle();
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag("JOB_UPDATE_LOCATIONS");
        assertEquals(1, jobs.size());
        assertEquals(TimeUnit.MINUTES.toMillis(60), jobs.iterator().next().getIntervalMs());
    }
}
