/*
 * Fills the injectable fields of WidgetLocationFragment from Dagger providers. create and the
 * constructor only store the three providers. injectMembers does the work on each call and throws
 * NullPointerException for a null target.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

public final class WidgetLocationFragment_MembersInjector implements dagger.MembersInjector<WidgetLocationFragment> {
  private final javax.inject.Provider<LocationPresenter> locationPresenterProvider;
  private final javax.inject.Provider<HomeWidgetLocationAdapter> adapterProvider;
  private final javax.inject.Provider<PreferenceStoreImpl> repositoryProvider;

  public WidgetLocationFragment_MembersInjector(
      javax.inject.Provider<LocationPresenter> locationPresenterProvider,
      javax.inject.Provider<HomeWidgetLocationAdapter> adapterProvider,
      javax.inject.Provider<PreferenceStoreImpl> repositoryProvider) {  
    assert locationPresenterProvider != null;
    this.locationPresenterProvider = locationPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<WidgetLocationFragment> create(
      javax.inject.Provider<LocationPresenter> locationPresenterProvider,
      javax.inject.Provider<HomeWidgetLocationAdapter> adapterProvider,
      javax.inject.Provider<PreferenceStoreImpl> repositoryProvider) {  
    return new WidgetLocationFragment_MembersInjector(locationPresenterProvider, adapterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(WidgetLocationFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is stored, not a presenter. A LocationPresenter is built only when
    // something calls get() on it, such as the PresenterLoader that LocationLoaderController
    // constructs with this provider.
    instance.presenterProvider = locationPresenterProvider;  
    // The adapter and the preference store, unlike the presenter, are resolved right away, with
    // one get() per injection.
    instance.adapter = adapterProvider.get();  
    instance.widgetRepository = repositoryProvider.get();  
  }
}
