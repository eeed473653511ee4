package com.talrilio.weather360.ui.intro.second;

import com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;

/**
 * Builds a fresh IntroSecondPresenter on every request. The factory keeps no presenter between
 * calls.
 */
public final class IntroSecondPresenterFactory implements b.a.b_2 {
  private final b.b_2<IntroSecondPresenter> presenterProvider;

  private final e.a.a_2<CurrentWeatherUseCase> cityProvider;

  private final e.a.a_2<WeatherForCityUseCase> weatherProvider;

  public IntroSecondPresenterFactory(
      b.b_2<IntroSecondPresenter> presenterProvider,
      e.a.a_2<CurrentWeatherUseCase> cityProvider,
      e.a.a_2<WeatherForCityUseCase> weatherProvider) {
    // These null checks run only when assertions are enabled. With assertions off, a null provider
    // fails later, in newPresenter.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert weatherProvider != null;
    this.weatherProvider = weatherProvider;
  }

  public static b.a.b_2<IntroSecondPresenter> create(
      b.b_2<IntroSecondPresenter> presenterProvider,
      e.a.a_2<CurrentWeatherUseCase> cityProvider,
      e.a.a_2<WeatherForCityUseCase> weatherProvider) {
    return new IntroSecondPresenterFactory(presenterProvider, cityProvider, weatherProvider);
  }

  /**
   * Each call takes new use cases from both providers and passes the new presenter, with
   * presenterProvider, to b.a.c_2.a.
   */
  public IntroSecondPresenter newPresenter() {
    return b.a.c_2.a(
        presenterProvider,
        new IntroSecondPresenter(cityProvider.b(), weatherProvider.b()));
  }

  @Override public Object b() {
    return newPresenter();
  }
}
