package com.talrilio.weather360.ui.configs;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;

/**
 * Makes a new presenter on every call and passes it through the members injector before returning
 * it.
 */
public final class CustomizeNotificationPresenterFactory implements b.a.b_2<CustomizeNotificationPresenter> {
  private final b.b_2<CustomizeNotificationPresenter> presenterProvider;
  private final e.a.a_2<NameWeatherUseCase> useCaseProvider;
  private final e.a.a_2<RxPreferences> settingsProvider;

  public CustomizeNotificationPresenterFactory(b.b_2<CustomizeNotificationPresenter> presenterProvider, e.a.a_2<NameWeatherUseCase> useCaseProvider, e.a.a_2<RxPreferences> settingsProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static b.a.b_2<CustomizeNotificationPresenter> create(b.b_2<CustomizeNotificationPresenter> presenterProvider, e.a.a_2<NameWeatherUseCase> useCaseProvider, e.a.a_2<RxPreferences> settingsProvider) {
    return new CustomizeNotificationPresenterFactory(presenterProvider, useCaseProvider, settingsProvider);
  }

  @Override
  public CustomizeNotificationPresenter b() {
    // Resolves the use case and settings from their providers on each call.
    return b.a.c_2.a(presenterProvider, new CustomizeNotificationPresenter(useCaseProvider.b(), settingsProvider.b()));
  }

}
