/*
 * Assembles the WeatherRepository from six providers: context, geocode service, location listener,
 * DAO, reactive location provider and widget weather repository. They are passed to
 * ServiceModule.provideWeatherCache, which builds a LocationRepository. Every get() repeats the
 * whole resolution, so each call returns a new LocationRepository, and whatever the six providers
 * return is passed straight through.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.forecastapi.GeocodeService;
import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather360.domain.location.LocationListener;
import com.talrilio.weather360.domain.repository2.WeatherRepository;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class ForecastRepositoryFactory implements Factory<WeatherRepository> {

    private final ServiceModule module;
    private final Provider<Context> context;
    private final Provider<GeocodeService> geocodeApi;
    private final Provider<LocationListener> dataMining;
    private final Provider<WeatherDao> database;
    private final Provider<ReactiveLocationProvider> playServices;
    private final Provider<WidgetWeatherRepository> searchSource;

    /**
     * All six providers must be non-null. The asserts check this only when assertions are enabled;
     * otherwise a null provider shows up as a NullPointerException inside get().
     */
    public ForecastRepositoryFactory(ServiceModule module, Provider<Context> context, Provider<GeocodeService> geocodeApi, Provider<LocationListener> dataMining, Provider<WeatherDao> database, Provider<ReactiveLocationProvider> playServices, Provider<WidgetWeatherRepository> searchSource) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert geocodeApi != null;
        this.geocodeApi = geocodeApi;
        assert dataMining != null;
        this.dataMining = dataMining;
        assert database != null;
        this.database = database;
        assert playServices != null;
        this.playServices = playServices;
        assert searchSource != null;
        this.searchSource = searchSource;
    }

    @Override
    public WeatherRepository get() {
        return provideWeatherCache();
    }

    public static Factory<WeatherRepository> create(ServiceModule module, Provider<Context> context, Provider<GeocodeService> geocodeApi, Provider<LocationListener> dataMining, Provider<WeatherDao> database, Provider<ReactiveLocationProvider> playServices, Provider<WidgetWeatherRepository> searchSource) {
        return new ForecastRepositoryFactory(module, context, geocodeApi, dataMining, database, playServices, searchSource);
    }

    public WeatherRepository provideWeatherCache() {
        // Java evaluates the arguments left to right, so the providers are called in the order
        // context, geocodeApi, dataMining, database, playServices, searchSource. A provider that
        // throws stops the later ones from being resolved. A null from the module throws a
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideWeatherCache(this.context.get(), this.geocodeApi.get(), this.dataMining.get(), this.database.get(), this.playServices.get(), this.searchSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
