/*
 * Builds a WidgetTextFormatter by resolving a ThemeRepository and a ThemeFileStorage and passing
 * them to ServiceModule.provideWeatherRepository, which returns a new ThemedIconPaths. The field
 * weatherDataSource holds the ThemeRepository provider and localStorage holds the file storage
 * provider. Each get() resolves both again and builds a fresh formatter.
 */
package com.talrilio.weather360.di;

import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory<WidgetTextFormatter> {

    private final ServiceModule module;
    private final Provider<ThemeRepository> weatherDataSource;
    private final Provider<ThemeFileStorage> localStorage;

    /**
     * Both providers must be non-null, but the asserts check this only when assertions are
     * enabled.
     */
    public WeatherRepositoryFactory(ServiceModule module, Provider<ThemeRepository> weatherDataSource, Provider<ThemeFileStorage> localStorage) {
        assert module != null;
        this.module = module;
        assert weatherDataSource != null;
        this.weatherDataSource = weatherDataSource;
        assert localStorage != null;
        this.localStorage = localStorage;
    }

    @Override
    public WidgetTextFormatter get() {
        return provideWeatherRepository();
    }

    public static Factory<WidgetTextFormatter> create(ServiceModule module, Provider<ThemeRepository> weatherDataSource, Provider<ThemeFileStorage> localStorage) {
        return new WeatherRepositoryFactory(module, weatherDataSource, localStorage);
    }

    public WidgetTextFormatter provideWeatherRepository() {
        // The theme repository is resolved before the file storage. A null result from the module
        // throws a NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideWeatherRepository(this.weatherDataSource.get(), this.localStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
