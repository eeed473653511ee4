/*
 * Fills the package-private dependency fields of NotificationService from seven Dagger providers.
 * The providers are captured once, through the constructor or create. injectMembers pulls one
 * value from each provider into the matching field every time a service instance is injected, and
 * NotificationService.onCreate triggers this through the application component. Because the target
 * fields have no access modifier, this class must stay in the same package as NotificationService.
 */
package com.talrilio.weather360.service.notif;

import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;
import com.talrilio.weather360.ui.configs.RemoteViewFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationServiceInjector implements MembersInjector<NotificationService> {
  private final Provider<ThemeWidgetRenderer> repositoryProvider;

  private final Provider<NameWeatherUseCase> weatherUseCaseProvider;

  private final Provider<RxPreferences> settingsProvider;

  private final Provider<RemoteViewFactory> configPresenterProvider;

  private final Provider<WeatherCurrentConditionMapper> conditionMapperProvider;

  private final Provider<PreferenceStoreImpl> unitSettingsProvider;

  private final Provider<WeatherViewModelMapper> appSettingsProvider;

  /**
   * The assert statements check the providers only when assertions are enabled; otherwise a null
   * provider is stored and fails later at get().
   */
  public NotificationServiceInjector(
      Provider<ThemeWidgetRenderer> repositoryProvider,
      Provider<NameWeatherUseCase> weatherUseCaseProvider,
      Provider<RxPreferences> settingsProvider,
      Provider<RemoteViewFactory> configPresenterProvider,
      Provider<WeatherCurrentConditionMapper> conditionMapperProvider,
      Provider<PreferenceStoreImpl> unitSettingsProvider,
      Provider<WeatherViewModelMapper> appSettingsProvider) {  assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  assert weatherUseCaseProvider != null;
    this.weatherUseCaseProvider = weatherUseCaseProvider;  assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  assert configPresenterProvider != null;
    this.configPresenterProvider = configPresenterProvider;  assert conditionMapperProvider != null;
    this.conditionMapperProvider = conditionMapperProvider;  assert unitSettingsProvider != null;
    this.unitSettingsProvider = unitSettingsProvider;  assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // Rejects a null target explicitly, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called on every injection; whether it yields a new or a shared object depends
    // on how the provider is bound.
    instance.weatherRepository = repositoryProvider.get();
    instance.getWeatherUseCase = weatherUseCaseProvider.get();
    instance.settingsRepository = settingsProvider.get();
    instance.configPresenter = configPresenterProvider.get();
    instance.conditionMapper = conditionMapperProvider.get();
    instance.unitSettings = unitSettingsProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }

  /**
   * Static factory taking the arguments in the same order as the constructor; it returns the
   * injector typed as a MembersInjector.
   */
  public static MembersInjector<NotificationService> create(
      Provider<ThemeWidgetRenderer> repositoryProvider,
      Provider<NameWeatherUseCase> weatherUseCaseProvider,
      Provider<RxPreferences> settingsProvider,
      Provider<RemoteViewFactory> configPresenterProvider,
      Provider<WeatherCurrentConditionMapper> conditionMapperProvider,
      Provider<PreferenceStoreImpl> unitSettingsProvider,
      Provider<WeatherViewModelMapper> appSettingsProvider) {
    return new NotificationServiceInjector(
        repositoryProvider,
        weatherUseCaseProvider,
        settingsProvider,
        configPresenterProvider,
        conditionMapperProvider,
        unitSettingsProvider,
        appSettingsProvider);
  }
}
