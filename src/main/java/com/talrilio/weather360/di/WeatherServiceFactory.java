/*
 * Produces RxPreferences through ServiceModule.provideWeatherService, which wraps a SystemConfig,
 * a Context and a Gson in a new RxPreferenceStoreImpl. Each get() resolves the three providers in
 * that order and builds a fresh store, so two calls give two distinct objects.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import com.google.gson.Gson;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.entity.SystemConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WeatherServiceFactory implements Factory<RxPreferences> {

    private final ServiceModule module;
    private final Provider<SystemConfig> systemConfig;
    private final Provider<Context> context;
    private final Provider<Gson> gson;

    /**
     * All three providers must be non-null, but the asserts check this only when assertions are
     * enabled.
     */
    public WeatherServiceFactory(ServiceModule module, Provider<SystemConfig> systemConfig, Provider<Context> context, Provider<Gson> gson) {
        assert module != null;
        this.module = module;
        assert systemConfig != null;
        this.systemConfig = systemConfig;
        assert context != null;
        this.context = context;
        assert gson != null;
        this.gson = gson;
    }

    @Override
    public RxPreferences get() {
        return provideWeatherService();
    }

    public static Factory<RxPreferences> create(ServiceModule module, Provider<SystemConfig> systemConfig, Provider<Context> context, Provider<Gson> gson) {
        return new WeatherServiceFactory(module, systemConfig, context, gson);
    }

    public RxPreferences provideWeatherService() {
        // The SystemConfig provider runs first, then context, then Gson. If one throws, the later
        // providers are not called. A null from the module throws a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideWeatherService(this.systemConfig.get(), this.context.get(), this.gson.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
