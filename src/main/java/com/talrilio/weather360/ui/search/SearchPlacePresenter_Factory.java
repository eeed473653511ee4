package com.talrilio.weather360.ui.search;

import com.talrilio.weather360.mapper.PlacePredictionMapper;
import com.talrilio.weather360.domain.repository.place.PlacePredictionUseCase;

/**
 * Each b() call returns a newly built SearchPlacePresenter.
 */
public final class SearchPlacePresenter_Factory implements b.a.b_2<SearchPlacePresenter> {
  private final b.b_2<SearchPlacePresenter> membersInjector;

  private final e.a.a_2<PlacePredictionUseCase> placeRepositoryProvider;

  private final e.a.a_2<PlacePredictionMapper> geocoderProvider;

  public SearchPlacePresenter_Factory(
      b.b_2<SearchPlacePresenter> membersInjector,
      e.a.a_2<PlacePredictionUseCase> placeRepositoryProvider,
      e.a.a_2<PlacePredictionMapper> geocoderProvider) {
    // Asserts only run with assertions enabled. Otherwise nulls pass through to newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert placeRepositoryProvider != null;
    this.placeRepositoryProvider = placeRepositoryProvider;
    assert geocoderProvider != null;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public SearchPlacePresenter b() {
    return newInstance();
  }

  public static b.a.b_2<SearchPlacePresenter> create(
      b.b_2<SearchPlacePresenter> membersInjector,
      e.a.a_2<PlacePredictionUseCase> placeRepositoryProvider,
      e.a.a_2<PlacePredictionMapper> geocoderProvider) {
    return new SearchPlacePresenter_Factory(
        membersInjector, placeRepositoryProvider, geocoderProvider);
  }

  public SearchPlacePresenter newInstance() {
    // Reads one value from each provider per call and returns the result of b.a.c_2.a with the
    // members injector.
    return b.a.c_2.a(
        membersInjector,
        new SearchPlacePresenter(placeRepositoryProvider.b(), geocoderProvider.b()));
  }
}
