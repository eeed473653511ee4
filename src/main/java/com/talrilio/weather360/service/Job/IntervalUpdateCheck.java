/*
 * Decides on each checkUpdate call whether weather data is stale. It compares the time since the
 * last recorded update with the update interval from preferences. Once the interval has passed, it
 * broadcasts a job update through JobUpdaterBroadcaster and subscribes to the JobIdSource so the
 * periodic job is scheduled again.
 */
package com.talrilio.weather360.service.Job;

import android.content.Context;

import com.talrilio.weather360.broadcast.JobUpdaterBroadcaster;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

import java.util.concurrent.TimeUnit;

public class IntervalUpdateCheck implements UpdateCheck {

    private final Context context;
    private final PreferenceStoreImpl preferences;
    private final JobIdSource jobIdSource;

    public IntervalUpdateCheck(Context context, PreferenceStoreImpl preferences, JobIdSource jobIdSource) {
        this.context = context;
        this.preferences = preferences;
        this.jobIdSource = jobIdSource;
    }

    private void scheduleIfExpired() {
        long lastUpdateMillis = preferences.getLastWeatherUpdate();
        // The stored interval is treated as minutes, so 30 becomes 1,800,000 ms.
        long intervalMillis = TimeUnit.MINUTES.toMillis(preferences.getUpdateInterval().intValue());

        timber.log.Timber.e("Check with lastUpdateMillis: %s and intervalMillis: %s and currentMillis: %s",
                lastUpdateMillis, intervalMillis, System.currentTimeMillis());

        // The test is strictly greater than. With a last update at 1,000,000 ms and an interval of
        // 1,800,000 ms, it fires only once the current time passes 2,800,000 ms.
        if (System.currentTimeMillis() - lastUpdateMillis > intervalMillis) {
            JobUpdaterBroadcaster.sendJobUpdate(context);

            // With UpdateJobIdSource, the scheduling inside the returned Observable runs on
            // subscription, and the emitted id is not used here.
            jobIdSource
                    .observeJobId()
                    .subscribe();

            timber.log.Timber.e("Fire job updater and reschedule again");
        }
    }


    @Override
    public void checkUpdate() {
        scheduleIfExpired();
    }
}
