/*
 * Dagger factory that builds a new LocationPresenter on each get(). It takes a WeatherListUseCase
 * from appProvider, constructs the presenter, then runs membersInjector on it before returning it.
 * The null checks on the two collaborators only fire when Java assertions are enabled.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;

public final class LocationPresenter_Factory implements dagger.internal.Factory<LocationPresenter> {
  private final dagger.MembersInjector<LocationPresenter> membersInjector;
  private final javax.inject.Provider<WeatherListUseCase> appProvider;

  public LocationPresenter_Factory(
      dagger.MembersInjector<LocationPresenter> membersInjector,
      javax.inject.Provider<WeatherListUseCase> appProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LocationPresenter get() {  
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new LocationPresenter(appProvider.get()));
  }

  public static dagger.internal.Factory<LocationPresenter> create(
      dagger.MembersInjector<LocationPresenter> membersInjector,
      javax.inject.Provider<WeatherListUseCase> appProvider) {  
    return new LocationPresenter_Factory(membersInjector, appProvider);
  }
}
