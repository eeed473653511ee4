/*
 * Dagger MembersInjector that fills BuyThemeActivity's package-private fields from three
 * providers. The presenter provider is stored as is, while the billing helper and font provider
 * are taken from their providers at each injection. The constructor's null checks are asserts, so
 * they run only when assertions are enabled.
 */
package com.talrilio.weather360.ui.store;

import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.ui.store.billing.BillingHelper;
import com.talrilio.weather360.ui.store.presenter.StoreThemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyThemeActivityMembersInjector implements MembersInjector<BuyThemeActivity> {
  private final Provider<StoreThemePresenter> presenterProvider;
  private final Provider<BillingHelper> billingProvider;
  private final Provider<FontProvider> typefaceProvider;

  public BuyThemeActivityMembersInjector(
      Provider<StoreThemePresenter> presenterProvider,
      Provider<BillingHelper> billingProvider,
      Provider<FontProvider> typefaceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
    assert typefaceProvider != null;
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<BuyThemeActivity> create(
      Provider<StoreThemePresenter> presenterProvider,
      Provider<BillingHelper> billingProvider,
      Provider<FontProvider> typefaceProvider) {
    return new BuyThemeActivityMembersInjector(presenterProvider, billingProvider, typefaceProvider);
  }

  @Override
  public void injectMembers(BuyThemeActivity instance) {
    // A null activity fails fast with a named NullPointerException instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter itself is created by the loader, so only its provider is injected
    instance.presenterProvider = presenterProvider;
    // get() runs at injection time, so the activity keeps whatever instance the provider returned
    // then.
    instance.billingHelper = billingProvider.get();
    instance.fontProvider = typefaceProvider.get();
  }
}
