/*
 * Builds a presenter on each get() call by calling both dependency providers, then runs the
 * members injector on it before returning it.
 */
package com.talrilio.weather360.ui.configs;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;

public final class CustomizeNotificationPresenterFactory implements dagger.internal.Factory<CustomizeNotificationPresenter> {
  private final dagger.MembersInjector<CustomizeNotificationPresenter> presenterProvider;
  private final javax.inject.Provider<NameWeatherUseCase> useCaseProvider;
  private final javax.inject.Provider<RxPreferences> settingsProvider;

  public CustomizeNotificationPresenterFactory(dagger.MembersInjector<CustomizeNotificationPresenter> presenterProvider, javax.inject.Provider<NameWeatherUseCase> useCaseProvider, javax.inject.Provider<RxPreferences> settingsProvider) {  
    // These checks run only with Java assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static dagger.internal.Factory<CustomizeNotificationPresenter> create(dagger.MembersInjector<CustomizeNotificationPresenter> presenterProvider, javax.inject.Provider<NameWeatherUseCase> useCaseProvider, javax.inject.Provider<RxPreferences> settingsProvider) {
    return new CustomizeNotificationPresenterFactory(presenterProvider, useCaseProvider, settingsProvider);
  }

  @Override
  public CustomizeNotificationPresenter get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // while the constructor runs. Two calls give two separate presenter objects.
    return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new CustomizeNotificationPresenter(useCaseProvider.get(), settingsProvider.get()));
  }

}
