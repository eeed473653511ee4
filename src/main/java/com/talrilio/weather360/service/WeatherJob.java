/*
 * Job whose run sends the job-update broadcast through JobUpdaterBroadcaster using the job's
 * context and then reports success. beforeRun and afterRun are called around that send; each does
 * nothing, returns false, and has its result ignored.
 */
package com.talrilio.weather360.service;

import com.evernote.android.job.Job;
import com.talrilio.weather360.broadcast.JobUpdaterBroadcaster;

/**
 * Job that sends the job update broadcast.
 */

public class WeatherJob extends Job {

    public boolean beforeRun() {
        return false;
    }

    public boolean afterRun() {
        return false;
    }

    @Override
    protected Result onRunJob(Params params) {
        beforeRun();

        timber.log.Timber.e("onRunJob() called: thread name: %s", Thread.currentThread().getName());
        JobUpdaterBroadcaster.sendJobUpdate(getContext());

        afterRun();
        return Result.SUCCESS;
    }


}
