/*
 * Sets the receiver's preferences field from a provider. Each injectMembers call asks the provider
 * for a store again.
 */
package com.talrilio.weather360.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

public final class GpsLocationReceiver_MembersInjector implements MembersInjector<GpsLocationReceiver> {
  private final Provider<PreferenceStoreImpl> preferencesProvider;

  public GpsLocationReceiver_MembersInjector(Provider<PreferenceStoreImpl> preferencesProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(GpsLocationReceiver instance) {
    // A null receiver is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<GpsLocationReceiver> create(Provider<PreferenceStoreImpl> preferencesProvider) {
    return new GpsLocationReceiver_MembersInjector(preferencesProvider);
  }
}
