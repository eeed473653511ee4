/*
 * Builds LocationsPresenter instances for dagger. It holds one Provider for each constructor
 * argument of the presenter, plus a MembersInjector. Each get() asks every provider for a value,
 * builds a new presenter from them, and then runs the members injector on it. create() is a static
 * wrapper around the constructor that returns the typed Factory interface.
 */
package com.talrilio.weather360.ui.locations;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.cache.weather.CitySubscriber;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.repository.location.CitySearchUseCase;
import com.talrilio.weather360.domain.repository.location.CityWeatherSingleUseCase;
import com.talrilio.weather360.domain.repository.location.LocationWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherWithAstronomyUseCase;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;

/**
 * Field names do not follow the types they provide. For example, cityProvider yields a
 * WeatherForCityUseCase. Only the types and the argument order in get() tie each provider to a
 * presenter parameter.
 */
public final class PresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<WeatherForCityUseCase> cityProvider;
  private final javax.inject.Provider<CitySearchUseCase> weatherProvider;
  private final javax.inject.Provider<WeatherWithAstronomyUseCase> temperatureProvider;
  private final javax.inject.Provider<CityWeatherSingleUseCase> locationProvider;
  private final javax.inject.Provider<LocationWeatherUseCase> preferenceProvider;
  private final javax.inject.Provider<WeatherSubscriber> citiesProvider;
  private final javax.inject.Provider<CitySubscriber> cityDetailProvider;
  private final javax.inject.Provider<PreferenceStoreImpl> cityDaoProvider;
  private final javax.inject.Provider<AstronomyUseCase> cityRepoProvider;
  private final javax.inject.Provider<NavigationSubject> settingsProvider;
  private final javax.inject.Provider<WeatherCurrentConditionMapper> placesProvider;
  /**
   * Runs after construction so that any injectable fields or methods of LocationsPresenter are
   * filled in as well.
   */
  private final dagger.MembersInjector<LocationsPresenter> membersInjector;

  /**
   * The asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
   * as-is and fails with a NullPointerException at the first get().
   */
  public PresenterFactory(
      dagger.MembersInjector<LocationsPresenter> membersInjector,
      javax.inject.Provider<WeatherForCityUseCase> cityProvider,
      javax.inject.Provider<CitySearchUseCase> weatherProvider,
      javax.inject.Provider<WeatherWithAstronomyUseCase> temperatureProvider,
      javax.inject.Provider<CityWeatherSingleUseCase> locationProvider,
      javax.inject.Provider<LocationWeatherUseCase> preferenceProvider,
      javax.inject.Provider<WeatherSubscriber> citiesProvider,
      javax.inject.Provider<CitySubscriber> cityDetailProvider,
      javax.inject.Provider<PreferenceStoreImpl> cityDaoProvider,
      javax.inject.Provider<AstronomyUseCase> cityRepoProvider,
      javax.inject.Provider<NavigationSubject> settingsProvider,
      javax.inject.Provider<WeatherCurrentConditionMapper> placesProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert weatherProvider != null;
    this.weatherProvider = weatherProvider;
    assert temperatureProvider != null;
    this.temperatureProvider = temperatureProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert citiesProvider != null;
    this.citiesProvider = citiesProvider;
    assert cityDetailProvider != null;
    this.cityDetailProvider = cityDetailProvider;
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
    assert cityRepoProvider != null;
    this.cityRepoProvider = cityRepoProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert placesProvider != null;
    this.placesProvider = placesProvider;
  }

  /**
   * Each call builds a separate presenter and calls get() once on every provider, in the order
   * listed. Whether two presenters share a dependency depends on each provider's scope.
   */
  public LocationsPresenter get() {
    // The new presenter is passed with membersInjector to dagger.internal.MembersInjectors.injectMembers, and that call's result is
    // what get() returns.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new LocationsPresenter(
            cityProvider.get(),
            weatherProvider.get(),
            temperatureProvider.get(),
            locationProvider.get(),
            preferenceProvider.get(),
            citiesProvider.get(),
            cityDetailProvider.get(),
            cityDaoProvider.get(),
            cityRepoProvider.get(),
            settingsProvider.get(),
            placesProvider.get()));
  }

  /**
   * Arguments have the same order as the constructor, with membersInjector first.
   */
  public static dagger.internal.Factory<LocationsPresenter> create(
      dagger.MembersInjector<LocationsPresenter> membersInjector,
      javax.inject.Provider<WeatherForCityUseCase> cityProvider,
      javax.inject.Provider<CitySearchUseCase> weatherProvider,
      javax.inject.Provider<WeatherWithAstronomyUseCase> temperatureProvider,
      javax.inject.Provider<CityWeatherSingleUseCase> locationProvider,
      javax.inject.Provider<LocationWeatherUseCase> preferenceProvider,
      javax.inject.Provider<WeatherSubscriber> citiesProvider,
      javax.inject.Provider<CitySubscriber> cityDetailProvider,
      javax.inject.Provider<PreferenceStoreImpl> cityDaoProvider,
      javax.inject.Provider<AstronomyUseCase> cityRepoProvider,
      javax.inject.Provider<NavigationSubject> settingsProvider,
      javax.inject.Provider<WeatherCurrentConditionMapper> placesProvider) {
    return new PresenterFactory(
        membersInjector,
        cityProvider,
        weatherProvider,
        temperatureProvider,
        locationProvider,
        preferenceProvider,
        citiesProvider,
        cityDetailProvider,
        cityDaoProvider,
        cityRepoProvider,
        settingsProvider,
        placesProvider);
  }
}
