/*
 * Dagger members injector for SelectSkinFragment. It stores the presenter Provider itself in the
 * fragment so presenters can be created later by the loader; the adapter and preference store are
 * fetched once per injection.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import com.talrilio.weather360.data.repository.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectSkinFragmentInjector implements MembersInjector<SelectSkinFragment> {
  private final Provider<SkinPresenter> presenterProvider;

  private final Provider<WidgetSkinAdapter> adapterProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  /**
   * The asserts reject null providers only when assertions are enabled.
   */
  public SelectSkinFragmentInjector(Provider<SkinPresenter> presenterProvider,
      Provider<WidgetSkinAdapter> adapterProvider,
      Provider<PreferenceStore> preferencesProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelectSkinFragment> create(Provider<SkinPresenter> presenterProvider,
      Provider<WidgetSkinAdapter> adapterProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new SelectSkinFragmentInjector(
        presenterProvider, adapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SelectSkinFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Hands over the Provider itself rather than a presenter, leaving presenter creation to
      // PresenterLoader.
      instance.presenterProvider = presenterProvider;
      instance.skinAdapter = adapterProvider.get();
      instance.preferences = preferencesProvider.get();
    }
  }
}
