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
 * Builds a LocationsPresenter from eleven dependency sources and a members step. Every get()
 * constructs a new presenter.
 */
public final class PresenterFactory implements b.a.b_2 {
  private final e.a.a_2<WeatherForCityUseCase> cityProvider;
  private final e.a.a_2<CitySearchUseCase> weatherProvider;
  private final e.a.a_2<WeatherWithAstronomyUseCase> temperatureProvider;
  private final e.a.a_2<CityWeatherSingleUseCase> locationProvider;
  private final e.a.a_2<LocationWeatherUseCase> preferenceProvider;
  private final e.a.a_2<WeatherSubscriber> citiesProvider;
  private final e.a.a_2<CitySubscriber> cityDetailProvider;
  private final e.a.a_2<PreferenceStoreImpl> cityDaoProvider;
  private final e.a.a_2<AstronomyUseCase> cityRepoProvider;
  private final e.a.a_2<NavigationSubject> settingsProvider;
  private final e.a.a_2<WeatherCurrentConditionMapper> placesProvider;
  private final b.b_2<LocationsPresenter> membersInjector;

  public PresenterFactory(
      b.b_2<LocationsPresenter> membersInjector,
      e.a.a_2<WeatherForCityUseCase> cityProvider,
      e.a.a_2<CitySearchUseCase> weatherProvider,
      e.a.a_2<WeatherWithAstronomyUseCase> temperatureProvider,
      e.a.a_2<CityWeatherSingleUseCase> locationProvider,
      e.a.a_2<LocationWeatherUseCase> preferenceProvider,
      e.a.a_2<WeatherSubscriber> citiesProvider,
      e.a.a_2<CitySubscriber> cityDetailProvider,
      e.a.a_2<PreferenceStoreImpl> cityDaoProvider,
      e.a.a_2<AstronomyUseCase> cityRepoProvider,
      e.a.a_2<NavigationSubject> settingsProvider,
      e.a.a_2<WeatherCurrentConditionMapper> placesProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null source is stored and
    // only fails with a NullPointerException when get() calls it.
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
   * Arguments must follow the LocationsPresenter constructor order. Match each source by its
   * generic type, not by its field name.
   */
  public LocationsPresenter get() {
    // The new presenter is passed with membersInjector to b.a.c_2.a, and that call's result is
    // what get() returns.
    return b.a.c_2.a(
        membersInjector,
        new LocationsPresenter(
            cityProvider.b(),
            weatherProvider.b(),
            temperatureProvider.b(),
            locationProvider.b(),
            preferenceProvider.b(),
            citiesProvider.b(),
            cityDetailProvider.b(),
            cityDaoProvider.b(),
            cityRepoProvider.b(),
            settingsProvider.b(),
            placesProvider.b()));
  }

  /**
   * Untyped entry point of b.a.b_2. It delegates to get() so both paths build the presenter the
   * same way.
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * Static equivalent of the constructor, returned as the interface type. Parameters keep the same
   * order.
   */
  public static b.a.b_2<LocationsPresenter> create(
      b.b_2<LocationsPresenter> membersInjector,
      e.a.a_2<WeatherForCityUseCase> cityProvider,
      e.a.a_2<CitySearchUseCase> weatherProvider,
      e.a.a_2<WeatherWithAstronomyUseCase> temperatureProvider,
      e.a.a_2<CityWeatherSingleUseCase> locationProvider,
      e.a.a_2<LocationWeatherUseCase> preferenceProvider,
      e.a.a_2<WeatherSubscriber> citiesProvider,
      e.a.a_2<CitySubscriber> cityDetailProvider,
      e.a.a_2<PreferenceStoreImpl> cityDaoProvider,
      e.a.a_2<AstronomyUseCase> cityRepoProvider,
      e.a.a_2<NavigationSubject> settingsProvider,
      e.a.a_2<WeatherCurrentConditionMapper> placesProvider) {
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
