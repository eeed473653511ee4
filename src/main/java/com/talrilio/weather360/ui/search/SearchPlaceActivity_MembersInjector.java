/*
 * Injects SearchPlaceActivity by storing the provider itself in presenterProvider, not a
 * presenter, so no presenter is created at injection time.
 */
package com.talrilio.weather360.ui.search;

public final class SearchPlaceActivity_MembersInjector implements dagger.MembersInjector<SearchPlaceActivity> {
  private final javax.inject.Provider<SearchPlacePresenter> presenterProvider;

  public SearchPlaceActivity_MembersInjector(javax.inject.Provider<SearchPlacePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SearchPlaceActivity> create(javax.inject.Provider<SearchPlacePresenter> presenterProvider) {
    return new SearchPlaceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchPlaceActivity instance) {
    // Rejects a null target with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }
}
