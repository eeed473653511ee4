package com.talrilio.weather360.di;

import com.talrilio.weather360.domain.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for Preferences. Each get() yields a new DefaultPreferences through the module.
 */
public final class PreferencesFactory implements Factory<Preferences> {

    private final AppModule appModule;

    public PreferencesFactory(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public Preferences get() {
        return providePreferencesInstance();
    }

    public static Factory<Preferences> create(AppModule appModule) {
        return new PreferencesFactory(appModule);
    }

    public Preferences providePreferencesInstance() {
        // A null from providePreferences throws NullPointerException here.
        return Preconditions.checkNotNull(this.appModule.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
