/*
 * Builds WeatherForecastPresenter instances for Dagger from a members injector and one provider
 * per constructor dependency. The constructor, or create, only stores the providers. Each get()
 * call then asks every provider for a value, constructs a new presenter with those values, and
 * runs the members injector on it before returning it. As a Factory it is also a
 * javax.inject.Provider, which is the type ForecastLoaderController.loadForecast takes to build
 * presenters through its loader.
 */
package com.talrilio.weather360.ui.weatherforecast;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.repository.weather.CityWeatherLocalUseCase;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;
import com.talrilio.weather360.mapper.WeatherListMapper;
import com.talrilio.weather360.service.Job.UpdateCheck;
import com.talrilio.weather360.relativetime.RelativeTimeFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeatherForecastPresenter_Factory implements Factory<WeatherForecastPresenter> {
  /**
   * Applied to each new presenter after construction, to fill any members it injects.
   */
  private final MembersInjector<WeatherForecastPresenter> membersInjector;
  private final Provider<WeatherListUseCase> cityWeatherUseCaseProvider;
  private final Provider<UpdateCheck> syncJobProvider;
  private final Provider<WeatherListMapper> weatherMapperProvider;
  private final Provider<RxPreferenceStoreImpl> cityDataSourceProvider;
  private final Provider<PreferenceStoreImpl> unitSettingsProvider;
  private final Provider<WeatherSubscriber> locationUseCaseProvider;
  private final Provider<WeatherSubject> unitUseCaseProvider;
  private final Provider<RelativeTimeFormatter> formatterProvider;
  private final Provider<CityWeatherLocalUseCase> refreshWeatherUseCaseProvider;

  public WeatherForecastPresenter_Factory(
      MembersInjector<WeatherForecastPresenter> membersInjector,
      Provider<WeatherListUseCase> cityWeatherUseCaseProvider,
      Provider<UpdateCheck> syncJobProvider,
      Provider<WeatherListMapper> weatherMapperProvider,
      Provider<RxPreferenceStoreImpl> cityDataSourceProvider,
      Provider<PreferenceStoreImpl> unitSettingsProvider,
      Provider<WeatherSubscriber> locationUseCaseProvider,
      Provider<WeatherSubject> unitUseCaseProvider,
      Provider<RelativeTimeFormatter> formatterProvider,
      Provider<CityWeatherLocalUseCase> refreshWeatherUseCaseProvider) {
    // These checks run only when the JVM has assertions enabled. With assertions off, a null
    // provider is stored and fails only later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cityWeatherUseCaseProvider != null;
    this.cityWeatherUseCaseProvider = cityWeatherUseCaseProvider;
    assert syncJobProvider != null;
    this.syncJobProvider = syncJobProvider;
    assert weatherMapperProvider != null;
    this.weatherMapperProvider = weatherMapperProvider;
    assert cityDataSourceProvider != null;
    this.cityDataSourceProvider = cityDataSourceProvider;
    assert unitSettingsProvider != null;
    this.unitSettingsProvider = unitSettingsProvider;
    assert locationUseCaseProvider != null;
    this.locationUseCaseProvider = locationUseCaseProvider;
    assert unitUseCaseProvider != null;
    this.unitUseCaseProvider = unitUseCaseProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert refreshWeatherUseCaseProvider != null;
    this.refreshWeatherUseCaseProvider = refreshWeatherUseCaseProvider;
  }

  /**
   * Every call builds a new presenter and calls each provider once for it, so whether two
   * presenters share a dependency depends on that dependency's own provider. The arguments follow
   * the presenter constructor's order, with syncJob second and refreshWeatherUseCase last, which
   * differs from the presenter's field order.
   */
  @Override
  public WeatherForecastPresenter get() {
    // injectMembers runs membersInjector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WeatherForecastPresenter(
            cityWeatherUseCaseProvider.get(),
            syncJobProvider.get(),
            weatherMapperProvider.get(),
            cityDataSourceProvider.get(),
            unitSettingsProvider.get(),
            locationUseCaseProvider.get(),
            unitUseCaseProvider.get(),
            formatterProvider.get(),
            refreshWeatherUseCaseProvider.get()));
  }

  /**
   * Static entry point that forwards every argument to the constructor, so no provider is called
   * until get().
   */
  public static Factory<WeatherForecastPresenter> create(
      MembersInjector<WeatherForecastPresenter> membersInjector,
      Provider<WeatherListUseCase> cityWeatherUseCaseProvider,
      Provider<UpdateCheck> syncJobProvider,
      Provider<WeatherListMapper> weatherMapperProvider,
      Provider<RxPreferenceStoreImpl> cityDataSourceProvider,
      Provider<PreferenceStoreImpl> unitSettingsProvider,
      Provider<WeatherSubscriber> locationUseCaseProvider,
      Provider<WeatherSubject> unitUseCaseProvider,
      Provider<RelativeTimeFormatter> formatterProvider,
      Provider<CityWeatherLocalUseCase> refreshWeatherUseCaseProvider) {
    return new WeatherForecastPresenter_Factory(
        membersInjector,
        cityWeatherUseCaseProvider,
        syncJobProvider,
        weatherMapperProvider,
        cityDataSourceProvider,
        unitSettingsProvider,
        locationUseCaseProvider,
        unitUseCaseProvider,
        formatterProvider,
        refreshWeatherUseCaseProvider);
  }
}
