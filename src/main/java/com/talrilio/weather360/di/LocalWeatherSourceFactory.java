/*
 * Builds the ThemeWidgetRenderer by resolving a Context, a WidgetTextFormatter and an
 * AstronomyRepository and passing them to ServiceModule.provideCachedWeatherSource, which returns
 * a new IconBitmapLoader. The field weatherRepository holds the formatter provider and
 * locationRepository holds the astronomy provider, matching the module's parameter names rather
 * than their types.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalWeatherSourceFactory implements Factory<ThemeWidgetRenderer> {

    private final ServiceModule module;
    private final Provider<Context> context;
    private final Provider<WidgetTextFormatter> weatherRepository;
    private final Provider<AstronomyRepository> locationRepository;

    /**
     * Asserts run only when assertions are enabled.
     */
    public LocalWeatherSourceFactory(ServiceModule module, Provider<Context> context, Provider<WidgetTextFormatter> weatherRepository, Provider<AstronomyRepository> locationRepository) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert weatherRepository != null;
        this.weatherRepository = weatherRepository;
        assert locationRepository != null;
        this.locationRepository = locationRepository;
    }

    @Override
    public ThemeWidgetRenderer get() {
        return provideWeatherRepositoryCache();
    }

    public static Factory<ThemeWidgetRenderer> create(ServiceModule module, Provider<Context> context, Provider<WidgetTextFormatter> weatherRepository, Provider<AstronomyRepository> locationRepository) {
        return new LocalWeatherSourceFactory(module, context, weatherRepository, locationRepository);
    }

    public ThemeWidgetRenderer provideWeatherRepositoryCache() {
        // Each call resolves the context, then the formatter, then the astronomy repository, and
        // yields a new IconBitmapLoader. A null return throws a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideCachedWeatherSource(this.context.get(), this.weatherRepository.get(), this.locationRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
