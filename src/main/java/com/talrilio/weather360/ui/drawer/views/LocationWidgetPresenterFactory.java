package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.cache.weather.CitySubscriber;
import com.talrilio.weather360.domain.cache.weather.IntArraySubscriber;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.repository.weather.CityWeatherUseCase;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;

/**
 * Creates {@link LocationWidgetPresenter} instances and injects their members.
 */
public final class LocationWidgetPresenterFactory implements b.a.b_2<LocationWidgetPresenter> {
  private final b.b_2<LocationWidgetPresenter> membersInjector;

  private final e.a.a_2<WeatherListUseCase> currentWeatherUseCaseProvider;

  private final e.a.a_2<CityWeatherUseCase> citiesUseCaseProvider;

  private final e.a.a_2<WeatherSubscriber> weatherListUseCaseProvider;

  private final e.a.a_2<CitySubscriber> cityUpdatesUseCaseProvider;

  private final e.a.a_2<IntArraySubscriber> weatherRemovalUseCaseProvider;

  private final e.a.a_2<WeatherSubject> weatherUpdatesUseCaseProvider;

  /**
   * Java assertions run only when enabled; otherwise a null provider is stored and fails when the
   * first presenter is built.
   */
  public LocationWidgetPresenterFactory(
      b.b_2<LocationWidgetPresenter> membersInjector,
      e.a.a_2<WeatherListUseCase> currentWeatherUseCaseProvider,
      e.a.a_2<CityWeatherUseCase> citiesUseCaseProvider,
      e.a.a_2<WeatherSubscriber> weatherListUseCaseProvider,
      e.a.a_2<CitySubscriber> cityUpdatesUseCaseProvider,
      e.a.a_2<IntArraySubscriber> weatherRemovalUseCaseProvider,
      e.a.a_2<WeatherSubject> weatherUpdatesUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert currentWeatherUseCaseProvider != null;
    this.currentWeatherUseCaseProvider = currentWeatherUseCaseProvider;
    assert citiesUseCaseProvider != null;
    this.citiesUseCaseProvider = citiesUseCaseProvider;
    assert weatherListUseCaseProvider != null;
    this.weatherListUseCaseProvider = weatherListUseCaseProvider;
    assert cityUpdatesUseCaseProvider != null;
    this.cityUpdatesUseCaseProvider = cityUpdatesUseCaseProvider;
    assert weatherRemovalUseCaseProvider != null;
    this.weatherRemovalUseCaseProvider = weatherRemovalUseCaseProvider;
    assert weatherUpdatesUseCaseProvider != null;
    this.weatherUpdatesUseCaseProvider = weatherUpdatesUseCaseProvider;
  }

  @Override
  public LocationWidgetPresenter b() {
    return b.a.c_2.a(
        membersInjector,
        new LocationWidgetPresenter(
            currentWeatherUseCaseProvider.b(),
            citiesUseCaseProvider.b(),
            weatherListUseCaseProvider.b(),
            cityUpdatesUseCaseProvider.b(),
            weatherRemovalUseCaseProvider.b(),
            weatherUpdatesUseCaseProvider.b()));
  }

  public static b.a.b_2<LocationWidgetPresenter> create(
      b.b_2<LocationWidgetPresenter> membersInjector,
      e.a.a_2<WeatherListUseCase> currentWeatherUseCaseProvider,
      e.a.a_2<CityWeatherUseCase> citiesUseCaseProvider,
      e.a.a_2<WeatherSubscriber> weatherListUseCaseProvider,
      e.a.a_2<CitySubscriber> cityUpdatesUseCaseProvider,
      e.a.a_2<IntArraySubscriber> weatherRemovalUseCaseProvider,
      e.a.a_2<WeatherSubject> weatherUpdatesUseCaseProvider) {
    return new LocationWidgetPresenterFactory(
        membersInjector,
        currentWeatherUseCaseProvider,
        citiesUseCaseProvider,
        weatherListUseCaseProvider,
        cityUpdatesUseCaseProvider,
        weatherRemovalUseCaseProvider,
        weatherUpdatesUseCaseProvider);
  }
}
