package com.talrilio.weather360.data.scheduler;

import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Use cases subscribe on the io scheduler, off the main thread.
 */
public class DefaultPreferences implements SubscribeScheduler {

    @Override
    public Scheduler get() {
        return Schedulers.io();
    }
}
