/*
 * Dagger-style factory that builds a new AutoLocatePresenter on each get() call. It takes one
 * value from each of three providers for the constructor and then runs the members injector on the
 * new instance. The static create method is only a shortcut to the constructor.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AutoLocatePresenterFactory implements Factory<AutoLocatePresenter> {
    private final MembersInjector<AutoLocatePresenter> membersInjector;
    private final Provider<CurrentWeatherUseCase> locationProvider;
    private final Provider<WeatherForCityUseCase> cityRepository;
    private final Provider<WeatherSubscriber> weatherCache;


    public AutoLocatePresenterFactory(
            MembersInjector<AutoLocatePresenter> membersInjector,
            Provider<CurrentWeatherUseCase> locationProvider,
            Provider<WeatherForCityUseCase> cityRepository,
            Provider<WeatherSubscriber> weatherCache
    ) {
        // These asserts only run when assertions are enabled; without them a null is stored and
        // fails later, on get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert cityRepository != null;
        this.cityRepository = cityRepository;
        assert weatherCache != null;
        this.weatherCache = weatherCache;
    }

    @Override
    public AutoLocatePresenter get() {
        // Providers are asked in constructor order (location, city, cache), and member injection
        // runs on the finished instance, so injected members are not yet set while the constructor
        // runs.
        return MembersInjectors.injectMembers(
                membersInjector, new AutoLocatePresenter(locationProvider.get(), cityRepository.get(), weatherCache.get()));
    }

    public static Factory<AutoLocatePresenter> create(
            MembersInjector<AutoLocatePresenter> membersInjector,
            Provider<CurrentWeatherUseCase> locationProvider,
            Provider<WeatherForCityUseCase> cityRepository
            , Provider<WeatherSubscriber> weatherCache

    ) {
        return new AutoLocatePresenterFactory(membersInjector, locationProvider, cityRepository, weatherCache);
    }
}
