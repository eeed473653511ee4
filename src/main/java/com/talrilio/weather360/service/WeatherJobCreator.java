package com.talrilio.weather360.service;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class WeatherJobCreator implements JobCreator {

    // Every tag is served by the weather job
    @Override
    public Job create(String tag) {
        // The tag is ignored; a new WeatherJob is built on every call.
        return new WeatherJob();
    }

}
