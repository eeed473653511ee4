package com.talrilio.weather360.widgets.config.selectlocation;

import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;

/**
 * Builds a LocationPresenter from the use case provider, together with membersInjector.
 */
public final class LocationPresenter_Factory implements b.a.b_2<LocationPresenter> {
  private final b.b_2<LocationPresenter> membersInjector;
  private final e.a.a_2<WeatherListUseCase> appProvider;

  public LocationPresenter_Factory(
      b.b_2<LocationPresenter> membersInjector,
      e.a.a_2<WeatherListUseCase> appProvider) {  
    // These checks run only when assertions are enabled; otherwise a null argument fails on first
    // use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LocationPresenter b() {  
    // A new presenter is built on every call; nothing is cached here.
    return b.a.c_2.a(membersInjector, new LocationPresenter(appProvider.b()));
  }

  public static b.a.b_2<LocationPresenter> create(
      b.b_2<LocationPresenter> membersInjector,
      e.a.a_2<WeatherListUseCase> appProvider) {  
    return new LocationPresenter_Factory(membersInjector, appProvider);
  }
}
