package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.repository.city.FavoriteCityUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;

/**
 * Members injector for {@link LocationWidget}.
 */
public final class LocationWidgetMembersInjector implements b.b_2<LocationWidget> {
  private final e.a.a_2<LocationWidgetPresenter> presenterProvider;

  private final e.a.a_2<WeatherIconUseCase> locationStoreProvider;

  private final e.a.a_2<WeatherViewModelMapper> locationMapperProvider;

  private final e.a.a_2<PreferenceStoreImpl> cityDataStoreProvider;

  private final e.a.a_2<RxPreferenceStoreImpl> locationDataStoreProvider;

  private final e.a.a_2<FavoriteCityUseCase> cityUseCaseProvider;

  public LocationWidgetMembersInjector(
      e.a.a_2<LocationWidgetPresenter> presenterProvider,
      e.a.a_2<WeatherIconUseCase> locationStoreProvider,
      e.a.a_2<WeatherViewModelMapper> locationMapperProvider,
      e.a.a_2<PreferenceStoreImpl> cityDataStoreProvider,
      e.a.a_2<RxPreferenceStoreImpl> locationDataStoreProvider,
      e.a.a_2<FavoriteCityUseCase> cityUseCaseProvider) {
    // These null checks are assertions, so they run only when assertions are enabled.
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
  public void a(LocationWidget instance) {
    // Null is rejected with an exception rather than ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is read once per injection, in field order; the widget depends on all of
    // these being set before its init continues.
    instance.presenter = presenterProvider.b();
    instance.locationStore = locationStoreProvider.b();
    instance.locationMapper = locationMapperProvider.b();
    instance.cityDataStore = cityDataStoreProvider.b();
    instance.locationDataStore = locationDataStoreProvider.b();
    instance.cityUseCase = cityUseCaseProvider.b();
  }

  public static b.b_2<LocationWidget> create(
      e.a.a_2<LocationWidgetPresenter> presenterProvider,
      e.a.a_2<WeatherIconUseCase> locationStoreProvider,
      e.a.a_2<WeatherViewModelMapper> locationMapperProvider,
      e.a.a_2<PreferenceStoreImpl> cityDataStoreProvider,
      e.a.a_2<RxPreferenceStoreImpl> locationDataStoreProvider,
      e.a.a_2<FavoriteCityUseCase> cityUseCaseProvider) {
    return new LocationWidgetMembersInjector(
        presenterProvider,
        locationStoreProvider,
        locationMapperProvider,
        cityDataStoreProvider,
        locationDataStoreProvider,
        cityUseCaseProvider);
  }
}
