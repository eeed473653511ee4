/*
 * Fills a LocationsFragment's injected fields from six providers, in the style of a Dagger members
 * injector. The presenter provider is stored as it is, so the fragment can create its presenter
 * later, while each of the other five providers is resolved with get() at the moment injectMembers
 * runs.
 */
package com.talrilio.weather360.ui.locations;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.cache.weather.IntArraySubscriber;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationsFragmentMembersInjector
    implements MembersInjector<LocationsFragment> {
  private final Provider<LocationsPresenter> presenterProvider;
  private final Provider<IntArraySubscriber> eventLoggerProvider;
  private final Provider<PreferenceStore> settingsProvider;
  private final Provider<StatusLightColorUseCase> headerColorProvider;
  private final Provider<StatusDarkColorUseCase> backgroundColorProvider;
  private final Provider<WeatherIconUseCase> weatherIconProvider;

  public LocationsFragmentMembersInjector(
      Provider<LocationsPresenter> presenterProvider,
      Provider<IntArraySubscriber> eventLoggerProvider,
      Provider<PreferenceStore> settingsProvider,
      Provider<StatusLightColorUseCase> headerColorProvider,
      Provider<StatusDarkColorUseCase> backgroundColorProvider,
      Provider<WeatherIconUseCase> weatherIconProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException when injectMembers calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert headerColorProvider != null;
    this.headerColorProvider = headerColorProvider;
    assert backgroundColorProvider != null;
    this.backgroundColorProvider = backgroundColorProvider;
    assert weatherIconProvider != null;
    this.weatherIconProvider = weatherIconProvider;
  }

  /**
   * Static factory that returns a new injector over the same six providers in the same order.
   */
  public static MembersInjector<LocationsFragment> create(
      Provider<LocationsPresenter> presenterProvider,
      Provider<IntArraySubscriber> eventLoggerProvider,
      Provider<PreferenceStore> settingsProvider,
      Provider<StatusLightColorUseCase> headerColorProvider,
      Provider<StatusDarkColorUseCase> backgroundColorProvider,
      Provider<WeatherIconUseCase> weatherIconProvider) {
    return new LocationsFragmentMembersInjector(
        presenterProvider,
        eventLoggerProvider,
        settingsProvider,
        headerColorProvider,
        backgroundColorProvider,
        weatherIconProvider);
  }
  
  @Override
  public void injectMembers(LocationsFragment instance) {
    // Injecting into null throws at once instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The fragment receives the provider rather than an instance, so every get() on it can
      // supply the presenter on demand.
      instance.presenterFactory = presenterProvider;
      instance.orderRepository = eventLoggerProvider.get();
      instance.preferences = settingsProvider.get();
      // The header-color, background-color and weather-icon use cases go into the fields
      // weatherRepository, forecastRepository and locationRepository respectively.
      instance.weatherRepository = headerColorProvider.get();
      instance.forecastRepository = backgroundColorProvider.get();
      instance.locationRepository = weatherIconProvider.get();
    }
  }
}
