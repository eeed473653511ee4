package com.talrilio.weather360.service.Job;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talrilio.weather360.WeatherApplication;

/**
 * Keeps the JOB_UPDATE_LOCATIONS update job scheduled: each start looks the job up and schedules
 * it again when it is missing, with the interval from the settings.
 */
public class KeepCronJobAliveService extends Service {

    UpdateJobIdSource jobIdSource;

    @Override public void onCreate() {
        super.onCreate();
        WeatherApplication.getAppComponent(getApplicationContext()).inject(this);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        jobIdSource.observeJobId().subscribe(jobId -> { }, Throwable::printStackTrace);
        return START_STICKY;
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
