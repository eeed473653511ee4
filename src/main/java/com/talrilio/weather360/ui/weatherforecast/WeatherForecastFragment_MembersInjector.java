/*
 * Fills a WeatherForecastFragment's injectable fields from seven providers. The constructor stores
 * the providers and asserts each is non-null, a check that runs only when Java assertions are
 * enabled. injectMembers then calls get on six of them and assigns the results, while the
 * presenter provider goes onto the fragment as a provider. Whether get returns a fresh or a shared
 * object depends on each provider's binding.
 */
package com.talrilio.weather360.ui.weatherforecast;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherForecastFragment_MembersInjector implements MembersInjector<WeatherForecastFragment> {

  /**
   * The providers are kept rather than resolved, so each injectMembers call asks them again.
   */
  public WeatherForecastFragment_MembersInjector(
      Provider<WeatherForecastPresenter> presenterProvider,
      Provider<NavigationSubject> analyticsProvider,
      Provider<WidgetTextFormatter> cityRepositoryProvider,
      Provider<WeatherIconUseCase> weatherRepositoryProvider,
      Provider<AstronomyUseCase> forecastRepositoryProvider,
      Provider<FontProvider> preferencesProvider,
      Provider<PreferenceStoreImpl> settingsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert forecastRepositoryProvider != null;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory that forwards the seven providers unchanged to the constructor.
   */
  public static MembersInjector<WeatherForecastFragment> create(
      Provider<WeatherForecastPresenter> presenterProvider,
      Provider<NavigationSubject> analyticsProvider,
      Provider<WidgetTextFormatter> cityRepositoryProvider,
      Provider<WeatherIconUseCase> weatherRepositoryProvider,
      Provider<AstronomyUseCase> forecastRepositoryProvider,
      Provider<FontProvider> preferencesProvider,
      Provider<PreferenceStoreImpl> settingsProvider) {
    return new WeatherForecastFragment_MembersInjector(
        presenterProvider,
        analyticsProvider,
        cityRepositoryProvider,
        weatherRepositoryProvider,
        forecastRepositoryProvider,
        preferencesProvider,
        settingsProvider);
  }

  @Override
  public void injectMembers(WeatherForecastFragment instance) {
    // A null fragment fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No presenter is built here; the fragment receives only the provider and passes it to its
    // loader controller in onActivityCreated.
    instance.presenterProvider = this.presenterProvider;
    // Each remaining field gets one get result, assigned in this order; if a provider throws, the
    // fields after it stay unset.
    instance.analytics = analyticsProvider.get();
    instance.cityRepository = cityRepositoryProvider.get();
    instance.weatherRepository = weatherRepositoryProvider.get();
    instance.forecastRepository = forecastRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.settings = settingsProvider.get();
  }

  /**
   * Set once in the constructor and read on each injectMembers call.
   */
  private final Provider<WeatherForecastPresenter> presenterProvider;
  private final Provider<NavigationSubject> analyticsProvider;
  private final Provider<WidgetTextFormatter> cityRepositoryProvider;
  private final Provider<WeatherIconUseCase> weatherRepositoryProvider;
  private final Provider<AstronomyUseCase> forecastRepositoryProvider;
  private final Provider<FontProvider> preferencesProvider;
  private final Provider<PreferenceStoreImpl> settingsProvider;
}
