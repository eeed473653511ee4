/*
 * A single shared ObserveScheduler whose get() hands back RxAndroid's main-thread scheduler, so
 * work observed through it runs on the Android UI thread.
 */
package com.talrilio.weather360.di;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

final class MainThreadScheduler implements ObserveScheduler {

    private static final MainThreadScheduler INSTANCE = new MainThreadScheduler();

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private MainThreadScheduler() {
    }

    public static ObserveScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
