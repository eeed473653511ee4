package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeFileStorage;

/**
 * Supplies ThemeFileStorage through ServiceModule.provideThemeFileStorage. Every get() calls the
 * Context provider and the module method again.
 */
public final class WeatherLocalSourceFactory implements Factory<ThemeFileStorage> {
    private final ServiceModule serviceModule;

    private final Provider<Context> context;

    public WeatherLocalSourceFactory(ServiceModule serviceModule, Provider<Context> contextProvider) {
        // These asserts are checked only when assertions are enabled.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert contextProvider != null;
        this.context = contextProvider;
    }


    public static Factory<ThemeFileStorage> create(ServiceModule serviceModule, Provider<Context> contextProvider) {
         return new WeatherLocalSourceFactory(serviceModule, contextProvider);
    }



    public ThemeFileStorage get() {
        // The message states that provideThemeFileStorage must not return null.
        return Preconditions.checkNotNull(serviceModule.provideThemeFileStorage(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
