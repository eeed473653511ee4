/*
 * Dagger factory for LocationPresenter. Each get call builds a new presenter around a use case
 * taken from the provider, then runs the members injector on it.
 */
package com.talrilio.weather360.ui.configs.selectlocation;

import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LocationPresenterProvider implements Factory<LocationPresenter> {
  private final MembersInjector<LocationPresenter> presenterInjector;
  private final Provider<WeatherListUseCase> repositoryProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null fails
   * later, in createPresenter.
   */
  public LocationPresenterProvider(MembersInjector<LocationPresenter> presenterInjector,
      Provider<WeatherListUseCase> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<LocationPresenter> create(MembersInjector<LocationPresenter> presenterInjector,
      Provider<WeatherListUseCase> repositoryProvider) {
    return new LocationPresenterProvider(presenterInjector, repositoryProvider);
  }

  /**
   * Nothing is cached, so every call makes a fresh presenter. Members are injected after the
   * constructor runs, so injected fields are not available inside the constructor.
   */
  public LocationPresenter createPresenter() {
    return MembersInjectors.injectMembers(presenterInjector,
        new LocationPresenter(repositoryProvider.get()));
  }

  @Override public LocationPresenter get() {
    return createPresenter();
  }
}
