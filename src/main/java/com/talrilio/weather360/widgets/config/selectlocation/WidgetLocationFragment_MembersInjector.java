package com.talrilio.weather360.widgets.config.selectlocation;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

/**
 * Fills the injectable fields of a WidgetLocationFragment from the three providers passed in at
 * construction.
 */
public final class WidgetLocationFragment_MembersInjector implements b.b_2<WidgetLocationFragment> {
  private final e.a.a_2<LocationPresenter> locationPresenterProvider;
  private final e.a.a_2<HomeWidgetLocationAdapter> adapterProvider;
  private final e.a.a_2<PreferenceStoreImpl> repositoryProvider;

  public WidgetLocationFragment_MembersInjector(
      e.a.a_2<LocationPresenter> locationPresenterProvider,
      e.a.a_2<HomeWidgetLocationAdapter> adapterProvider,
      e.a.a_2<PreferenceStoreImpl> repositoryProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, when it is first used.
    assert locationPresenterProvider != null;
    this.locationPresenterProvider = locationPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static b.b_2<WidgetLocationFragment> create(
      e.a.a_2<LocationPresenter> locationPresenterProvider,
      e.a.a_2<HomeWidgetLocationAdapter> adapterProvider,
      e.a.a_2<PreferenceStoreImpl> repositoryProvider) {  
    return new WidgetLocationFragment_MembersInjector(locationPresenterProvider, adapterProvider, repositoryProvider);
  }

  @Override
  public void a(WidgetLocationFragment instance) {  
    // Rejects a null target at once, so the failure names its cause instead of showing up at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field gets the provider object itself, while adapter and widgetRepository get
    // the values the providers return.
    instance.presenterProvider = locationPresenterProvider;  
    instance.adapter = adapterProvider.b();  
    instance.widgetRepository = repositoryProvider.b();  
  }
}
