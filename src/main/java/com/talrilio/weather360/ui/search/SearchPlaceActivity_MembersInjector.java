package com.talrilio.weather360.ui.search;

/**
 * Sets only presenterProvider. The presenter field itself is filled by the loader callbacks.
 */
public final class SearchPlaceActivity_MembersInjector implements b.b_2<SearchPlaceActivity> {
  private final e.a.a_2<SearchPlacePresenter> presenterProvider;

  public SearchPlaceActivity_MembersInjector(e.a.a_2<SearchPlacePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b.b_2<SearchPlaceActivity> create(e.a.a_2<SearchPlacePresenter> presenterProvider) {
    return new SearchPlaceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(SearchPlaceActivity instance) {
    // Rejects a null target with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }
}
