/*
 * Builds a new LocationWidgetPresenter on each get call. It asks the six constructor providers for
 * values in parameter order, constructs the presenter, then passes it through a MembersInjector
 * before returning it. The factory keeps no instance, so every get yields a fresh presenter unless
 * something outside caches it. A presenter built here has no view until bindStreams is called.
 */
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
public final class LocationWidgetPresenterFactory implements dagger.internal.Factory<LocationWidgetPresenter> {
  /**
   * Runs on each new presenter inside get, after the constructor, for whatever members the
   * presenter exposes to injection.
   */
  private final dagger.MembersInjector<LocationWidgetPresenter> membersInjector;

  private final javax.inject.Provider<WeatherListUseCase> currentWeatherUseCaseProvider;

  private final javax.inject.Provider<CityWeatherUseCase> citiesUseCaseProvider;

  private final javax.inject.Provider<WeatherSubscriber> weatherListUseCaseProvider;

  private final javax.inject.Provider<CitySubscriber> cityUpdatesUseCaseProvider;

  private final javax.inject.Provider<IntArraySubscriber> weatherRemovalUseCaseProvider;

  private final javax.inject.Provider<WeatherSubject> weatherUpdatesUseCaseProvider;

  public LocationWidgetPresenterFactory(
      dagger.MembersInjector<LocationWidgetPresenter> membersInjector,
      javax.inject.Provider<WeatherListUseCase> currentWeatherUseCaseProvider,
      javax.inject.Provider<CityWeatherUseCase> citiesUseCaseProvider,
      javax.inject.Provider<WeatherSubscriber> weatherListUseCaseProvider,
      javax.inject.Provider<CitySubscriber> cityUpdatesUseCaseProvider,
      javax.inject.Provider<IntArraySubscriber> weatherRemovalUseCaseProvider,
      javax.inject.Provider<WeatherSubject> weatherUpdatesUseCaseProvider) {
    // These asserts check the injector and providers only when assertions are enabled. Without
    // them, nulls are stored and fail at the first get.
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
  public LocationWidgetPresenter get() {
    // MembersInjectors.injectMembers runs the members injector on the new presenter and returns
    // that same instance. Provider values are matched to constructor parameters by position. For
    // example, the third value becomes the stream that drives onWeatherLoaded, so the order here
    // must follow the constructor.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new LocationWidgetPresenter(
            currentWeatherUseCaseProvider.get(),
            citiesUseCaseProvider.get(),
            weatherListUseCaseProvider.get(),
            cityUpdatesUseCaseProvider.get(),
            weatherRemovalUseCaseProvider.get(),
            weatherUpdatesUseCaseProvider.get()));
  }

  /**
   * Static shortcut that forwards its seven arguments, in order, to the constructor.
   */
  public static dagger.internal.Factory<LocationWidgetPresenter> create(
      dagger.MembersInjector<LocationWidgetPresenter> membersInjector,
      javax.inject.Provider<WeatherListUseCase> currentWeatherUseCaseProvider,
      javax.inject.Provider<CityWeatherUseCase> citiesUseCaseProvider,
      javax.inject.Provider<WeatherSubscriber> weatherListUseCaseProvider,
      javax.inject.Provider<CitySubscriber> cityUpdatesUseCaseProvider,
      javax.inject.Provider<IntArraySubscriber> weatherRemovalUseCaseProvider,
      javax.inject.Provider<WeatherSubject> weatherUpdatesUseCaseProvider) {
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
