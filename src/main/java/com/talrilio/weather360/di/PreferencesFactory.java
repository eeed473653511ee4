/*
 * Exposes AppModule.providePreferences as a Factory<SubscribeScheduler>. Each get() asks the
 * module again, which constructs a new DefaultPreferences, and a null result throws a
 * NullPointerException.
 */
package com.talrilio.weather360.di;

import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<SubscribeScheduler> {

    private final AppModule appModule;

    public PreferencesFactory(AppModule appModule) {
        // Checked only when assertions are enabled.
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public SubscribeScheduler get() {
        return providePreferencesInstance();
    }

    public static Factory<SubscribeScheduler> create(AppModule appModule) {
        return new PreferencesFactory(appModule);
    }

    public SubscribeScheduler providePreferencesInstance() {
        return Preconditions.checkNotNull(this.appModule.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
