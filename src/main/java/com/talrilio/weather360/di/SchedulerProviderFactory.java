/*
 * Exposes AppModule.provideSchedulerProvider as a Factory. Unlike most factories here, every get()
 * returns the same object, the MainThreadScheduler singleton that the module hands back. A null
 * return would throw a NullPointerException.
 */
package com.talrilio.weather360.di;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory implements Factory<ObserveScheduler> {

    private final AppModule appModule;

    public SchedulerProviderFactory(AppModule appModule) {
        // Checked only when assertions are enabled.
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public ObserveScheduler get() {
        return provideSchedulerProvider();
    }

    public static Factory<ObserveScheduler> create(AppModule appModule) {
        return new SchedulerProviderFactory(appModule);
    }

    public ObserveScheduler provideSchedulerProvider() {
        return Preconditions.checkNotNull(this.appModule.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
