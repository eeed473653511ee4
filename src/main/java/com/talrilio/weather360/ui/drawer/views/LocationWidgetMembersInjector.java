/*
 * Fills the six dependency fields of a LocationWidget, including its presenter, using one Provider
 * per field. LocationWidget.init depends on this having run before it builds the adapter and binds
 * the presenter. The constructor stores each provider, and every injectMembers call asks each
 * provider for a value again, so whether widgets share an instance is up to the provider.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.repository.city.FavoriteCityUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;

/**
 * Members injector for {@link LocationWidget}.
 */
public final class LocationWidgetMembersInjector implements dagger.MembersInjector<LocationWidget> {
  private final javax.inject.Provider<LocationWidgetPresenter> presenterProvider;

  private final javax.inject.Provider<WeatherIconUseCase> locationStoreProvider;

  private final javax.inject.Provider<WeatherViewModelMapper> locationMapperProvider;

  private final javax.inject.Provider<PreferenceStoreImpl> cityDataStoreProvider;

  private final javax.inject.Provider<RxPreferenceStoreImpl> locationDataStoreProvider;

  private final javax.inject.Provider<FavoriteCityUseCase> cityUseCaseProvider;

  public LocationWidgetMembersInjector(
      javax.inject.Provider<LocationWidgetPresenter> presenterProvider,
      javax.inject.Provider<WeatherIconUseCase> locationStoreProvider,
      javax.inject.Provider<WeatherViewModelMapper> locationMapperProvider,
      javax.inject.Provider<PreferenceStoreImpl> cityDataStoreProvider,
      javax.inject.Provider<RxPreferenceStoreImpl> locationDataStoreProvider,
      javax.inject.Provider<FavoriteCityUseCase> cityUseCaseProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider is stored
    // and fails later, at its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationStoreProvider != null;
    this.locationStoreProvider = locationStoreProvider;
    assert locationMapperProvider != null;
    this.locationMapperProvider = locationMapperProvider;
    assert cityDataStoreProvider != null;
    this.cityDataStoreProvider = cityDataStoreProvider;
    assert locationDataStoreProvider != null;
    this.locationDataStoreProvider = locationDataStoreProvider;
    assert cityUseCaseProvider != null;
    this.cityUseCaseProvider = cityUseCaseProvider;
  }

  @Override
  public void injectMembers(LocationWidget instance) {
    // A null widget is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that builds a new presenter on each get gives each widget its own presenter, and
    // so its own stream subscriptions.
    instance.presenter = presenterProvider.get();
    instance.locationStore = locationStoreProvider.get();
    instance.locationMapper = locationMapperProvider.get();
    instance.cityDataStore = cityDataStoreProvider.get();
    instance.locationDataStore = locationDataStoreProvider.get();
    instance.cityUseCase = cityUseCaseProvider.get();
  }

  /**
   * Static shortcut that passes the six providers, in the same order, to the constructor.
   */
  public static dagger.MembersInjector<LocationWidget> create(
      javax.inject.Provider<LocationWidgetPresenter> presenterProvider,
      javax.inject.Provider<WeatherIconUseCase> locationStoreProvider,
      javax.inject.Provider<WeatherViewModelMapper> locationMapperProvider,
      javax.inject.Provider<PreferenceStoreImpl> cityDataStoreProvider,
      javax.inject.Provider<RxPreferenceStoreImpl> locationDataStoreProvider,
      javax.inject.Provider<FavoriteCityUseCase> cityUseCaseProvider) {
    return new LocationWidgetMembersInjector(
        presenterProvider,
        locationStoreProvider,
        locationMapperProvider,
        cityDataStoreProvider,
        locationDataStoreProvider,
        cityUseCaseProvider);
  }
}
