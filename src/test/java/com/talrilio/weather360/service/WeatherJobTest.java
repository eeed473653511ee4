/*
 * Runs the scheduled weather refresh end to end under Robolectric against the local forecast
 * server. One test starts the keep-alive service and checks the periodic job it schedules. It then
 * runs that job through android-job's own runner and follows the service start that results into
 * RepositoryUpdateService. Finally it compares the stored daily maxima with the server's. A second
 * test sends connectivity broadcasts to check the 120-minute catch-up rule, and a third makes
 * every provider fail and checks that nothing is recorded or announced. Broadcast checks scan
 * every intent the shadow application has recorded during the test.
 */
package com.talrilio.weather360.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.google.gson.Gson;
import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.service.Job.KeepCronJobAliveService;
import com.talrilio.weather360.service.Job.RepositoryUpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import localserver.ForecastServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Job 32: the periodic JOB_UPDATE_LOCATIONS job refreshes every saved city from the forecast server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobTest {

    private Application app;
    /**
     * Reads and sets the last weather update time; built fresh before each test over the test
     * application.
     */
    private PreferenceStoreImpl preferences;
    /**
     * Database access shared by the tests, for saving cities and reading stored forecasts back.
     */
    private final WeatherDaoImpl dao = new WeatherDaoImpl();

    @Before
    public void setUp() throws Exception {
        TestApp.startServers();
        app = RuntimeEnvironment.getApplication();
        preferences = new PreferenceStoreImpl(new SystemConfig("en"), app, new Gson());
    }

    @Test
    public void keepAliveSchedulesTheJobAndItsRunRefreshesEverySavedCity() throws Exception {
        // The coordinates go in here as (2.35f, 48.85f); the helpers below take (lat, lon), so
        // they are called with the pair reversed.
        dao.saveCity(new LocationEntity("Paris", "France", "place-1", 2.35f, 48.85f, false)).toBlocking().first();
        dao.saveCity(new LocationEntity("Quito", "Ecuador", "place-2", -78.5f, -0.2f, false)).toBlocking().first();

        // Starting the keep-alive service must leave exactly one request under the job tag,
        // periodic, with an interval of 120 minutes, that is 7,200,000 ms.
        Robolectric.buildService(KeepCronJobAliveService.class).create().startCommand(0, 1);
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag("JOB_UPDATE_LOCATIONS");
        assertEquals(1, jobs.size());
        JobRequest request = jobs.iterator().next();
        assertTrue(request.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(120), request.getIntervalMs());

        // android-job's own runner, as its PlatformJobService calls it when the interval is up.
        JobProxy.Common runner = new JobProxy.Common(
                Robolectric.buildService(PlatformJobService.class).create().get(), new JobCat("test"), request.getJobId());
        // The job must report SUCCESS before the chain of broadcast and service start below is
        // followed.
        assertEquals(Job.Result.SUCCESS, runner.executeJobRequest(runner.getPendingRequest(true, true)));

        // The job broadcast reaches WidgetUpdateReceiver, which starts the repository update.
        TestApp.settle(100);
        // Pops recorded service starts until the RepositoryUpdateService one; if none was
        // recorded, getNextStartedService returns null and the loop fails with a
        // NullPointerException.
        Intent started = shadowOf(app).getNextStartedService();
        while (!RepositoryUpdateService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Taken before the service starts, so a last-update time at or after it can only come from
        // this run; the wait gives up after 20 seconds.
        long before = System.currentTimeMillis();
        Robolectric.buildService(RepositoryUpdateService.class, started).create().startCommand(0, 1);
        TestApp.waitUntil(() -> preferences.getLastWeatherUpdate() >= before, 20000);

        // Stored forecasts are keyed by provider id, so the ibm provider's id is looked up and
        // both cities are compared against the server's ibm endpoint.
        int ibm = dao.getProvider("ibm").toBlocking().first().getId();
        assertEquals(serverMaxima(48.85f, 2.35f), savedMaxima(48.85f, 2.35f, ibm));
        assertEquals(serverMaxima(-0.2f, -78.5f), savedMaxima(-0.2f, -78.5f, ibm));
        // The job updater broadcast and both weather-updated broadcasts must appear among those
        // recorded in this test.
        assertTrue(sent("com.talrilio.weather360.bcr_job_updater"));
        assertTrue(sent("com.talrilio.weather360.brc_weather_updated"));
        assertTrue(sent("com.talrilio.weather360.brc_weather_updated_widget"));
    }

    @Test
    public void aConnectionCatchesUpOnlyWhenTheLastUpdateIsOlderThanTheInterval() throws Exception {
        // 100 minutes is under the 120-minute interval, so a connectivity change must not trigger
        // the job updater broadcast.
        preferences.setLastWeatherUpdate(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(100));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.settle(100);
        assertFalse(sent("com.talrilio.weather360.bcr_job_updater"));

        // 121 minutes is past the interval, so the same broadcast now triggers it, and the job
        // must still be a single request with its 120-minute interval rather than a second one.
        preferences.setLastWeatherUpdate(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(121));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.settle(100);
        assertTrue(sent("com.talrilio.weather360.bcr_job_updater"));
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag("JOB_UPDATE_LOCATIONS");
        assertEquals(1, jobs.size());
        assertEquals(TimeUnit.MINUTES.toMillis(120), jobs.iterator().next().getIntervalMs());
    }

    @Test
    public void aFailedUpdateIsNotRecordedNorAnnounced() throws Exception {
        dao.saveCity(new LocationEntity("Paris", "France", "place-1", 2.35f, 48.85f, false)).toBlocking().first();
        // Every provider is set failing so the update cannot fall back to another; the finally
        // block restores them, so later tests find a working server even if the wait times out.
        String[] providers = {"forecastio", "wwonline", "yrno", "ibm"};
        for (String provider : providers) {
            ForecastServer.setFailing(null, provider, true);
        }
        try {
            RepositoryUpdateService service =
                    Robolectric.buildService(RepositoryUpdateService.class).create().startCommand(0, 1).get();
            // The service stopping itself marks the end of the failed attempt.
            TestApp.waitUntil(() -> shadowOf(service).isStoppedBySelf(), 20000);
        } finally {
            for (String provider : providers) {
                ForecastServer.setFailing(null, provider, false);
            }
        }
        // A last-update time of 0 shows that nothing was recorded for the failed run.
        assertEquals(0L, preferences.getLastWeatherUpdate().longValue());
        assertFalse(sent("com.talrilio.weather360.brc_weather_updated"));
    }

    /**
     * getDailyForecasts takes longitude before latitude, the reverse of this helper's parameters;
     * the maxima come back in stored day order.
     */
    private List<Integer> savedMaxima(float lat, float lon, int providerId) {
        List<Integer> maxima = new ArrayList<>();
        for (CurrentCondition2 day : dao.getDailyForecasts(lon, lat, providerId).toBlocking().first()) {
            maxima.add(day.getTempMax());
        }
        return maxima;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> serverMaxima(float lat, float lon) throws Exception {
        String url = "http://127.0.0.1:18080/weather/ibm/" + lon + "/" + lat + "/";
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        List<Integer> maxima = new ArrayList<>();
        // Gson turns untyped JSON numbers into Double, so each tempMax is read as a Number and
        // truncated, for example 21.0 becomes 21.
        for (Map<String, Object> day : (List<Map<String, Object>>) new Gson().fromJson(body, Map.class).get("daily")) {
            maxima.add(((Number) day.get("tempMax")).intValue());
        }
        return maxima;
    }

    /**
     * True if any broadcast with this action was sent since the test began; neither order nor
     * count is checked.
     */
    private boolean sent(String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }
}
