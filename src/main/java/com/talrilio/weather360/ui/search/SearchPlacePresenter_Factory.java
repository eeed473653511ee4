/*
 * Creates SearchPlacePresenter objects for dependency injection. It keeps a members injector plus
 * providers for the prediction use case and the mapper, and each get or newInstance builds a new
 * presenter from fresh provider values. Arguments are checked only by assert, which has effect
 * only when assertions are enabled.
 */
package com.talrilio.weather360.ui.search;

import com.talrilio.weather360.mapper.PlacePredictionMapper;
import com.talrilio.weather360.domain.repository.place.PlacePredictionUseCase;

public final class SearchPlacePresenter_Factory implements dagger.internal.Factory<SearchPlacePresenter> {
  private final dagger.MembersInjector<SearchPlacePresenter> membersInjector;

  private final javax.inject.Provider<PlacePredictionUseCase> placeRepositoryProvider;

  private final javax.inject.Provider<PlacePredictionMapper> geocoderProvider;

  public SearchPlacePresenter_Factory(
      dagger.MembersInjector<SearchPlacePresenter> membersInjector,
      javax.inject.Provider<PlacePredictionUseCase> placeRepositoryProvider,
      javax.inject.Provider<PlacePredictionMapper> geocoderProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert placeRepositoryProvider != null;
    this.placeRepositoryProvider = placeRepositoryProvider;
    assert geocoderProvider != null;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public SearchPlacePresenter get() {
    // Each call creates a separate presenter instance.
    return newInstance();
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as the Factory interface.
   */
  public static dagger.internal.Factory<SearchPlacePresenter> create(
      dagger.MembersInjector<SearchPlacePresenter> membersInjector,
      javax.inject.Provider<PlacePredictionUseCase> placeRepositoryProvider,
      javax.inject.Provider<PlacePredictionMapper> geocoderProvider) {
    return new SearchPlacePresenter_Factory(
        membersInjector, placeRepositoryProvider, geocoderProvider);
  }

  public SearchPlacePresenter newInstance() {
    // Reads one value from each provider per call and returns the result of dagger.internal.MembersInjectors.injectMembers with the
    // members injector.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new SearchPlacePresenter(placeRepositoryProvider.get(), geocoderProvider.get()));
  }
}
