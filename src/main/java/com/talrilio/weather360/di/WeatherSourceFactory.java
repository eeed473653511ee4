/*
 * Builds the domain AnimationPathRepository by resolving a ThemeRepository and a ThemeFileStorage
 * and passing them to ServiceModule.provideForecastRepository, which creates the data.icon
 * implementation. The field weatherDataSource holds the ThemeRepository provider and localStorage
 * the file storage provider. Each get() resolves both again and returns a new object.
 */
package com.talrilio.weather360.di;

import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.domain.repository2.AnimationPathRepository;
import com.talrilio.weather360.domain.repository2.ThemeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WeatherSourceFactory implements Factory<AnimationPathRepository> {

    private final ServiceModule module;
    private final Provider<ThemeRepository> weatherDataSource;
    private final Provider<ThemeFileStorage> localStorage;

    /**
     * Both providers must be non-null, but the asserts check this only when assertions are
     * enabled.
     */
    public WeatherSourceFactory(ServiceModule module, Provider<ThemeRepository> weatherDataSource, Provider<ThemeFileStorage> localStorage) {
        assert module != null;
        this.module = module;
        assert weatherDataSource != null;
        this.weatherDataSource = weatherDataSource;
        assert localStorage != null;
        this.localStorage = localStorage;
    }

    @Override
    public AnimationPathRepository get() {
        return provideForecastRepository();
    }

    public static Factory<AnimationPathRepository> create(ServiceModule module, Provider<ThemeRepository> weatherDataSource, Provider<ThemeFileStorage> localStorage) {
        return new WeatherSourceFactory(module, weatherDataSource, localStorage);
    }

    public AnimationPathRepository provideForecastRepository() {
        // The theme repository is resolved before the file storage. A null result from the module
        // throws a NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideForecastRepository(this.weatherDataSource.get(), this.localStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
