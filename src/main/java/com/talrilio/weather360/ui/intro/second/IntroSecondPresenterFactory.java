/*
 * Builds IntroSecondPresenter objects for Dagger. The constructor stores a members injector and
 * two use-case providers, and get delegates to newPresenter. Each call therefore produces a
 * separate presenter, built from fresh provider values and then run through the stored injector.
 * create is a static shorthand for the constructor.
 */
package com.talrilio.weather360.ui.intro.second;

import com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;

public final class IntroSecondPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<IntroSecondPresenter> presenterProvider;

  private final javax.inject.Provider<CurrentWeatherUseCase> cityProvider;

  private final javax.inject.Provider<WeatherForCityUseCase> weatherProvider;

  public IntroSecondPresenterFactory(
      dagger.MembersInjector<IntroSecondPresenter> presenterProvider,
      javax.inject.Provider<CurrentWeatherUseCase> cityProvider,
      javax.inject.Provider<WeatherForCityUseCase> weatherProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // stored, and a null cityProvider or weatherProvider throws NullPointerException later, in
    // newPresenter.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert weatherProvider != null;
    this.weatherProvider = weatherProvider;
  }

  public static dagger.internal.Factory<IntroSecondPresenter> create(
      dagger.MembersInjector<IntroSecondPresenter> presenterProvider,
      javax.inject.Provider<CurrentWeatherUseCase> cityProvider,
      javax.inject.Provider<WeatherForCityUseCase> weatherProvider) {
    return new IntroSecondPresenterFactory(presenterProvider, cityProvider, weatherProvider);
  }

  /**
   * Each call takes new use cases from both providers and passes the new presenter, with
   * presenterProvider, to dagger.internal.MembersInjectors.injectMembers.
   */
  public IntroSecondPresenter newPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterProvider,
        new IntroSecondPresenter(cityProvider.get(), weatherProvider.get()));
  }

  /**
   * The Factory is implemented raw, so get returns Object and callers must cast the result to
   * IntroSecondPresenter.
   */
  @Override public Object get() {
    return newPresenter();
  }
}
