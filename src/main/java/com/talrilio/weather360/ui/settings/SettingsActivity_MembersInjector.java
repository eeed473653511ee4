/*
 * Sets the activity's settingsStore field from a provider, asking the provider again on each
 * injectMembers call.
 */
package com.talrilio.weather360.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<RxPreferenceStoreImpl> settingsStoreProvider;

  public SettingsActivity_MembersInjector(Provider<RxPreferenceStoreImpl> settingsStoreProvider) {
    // The assert guards against a null provider only when assertions are enabled at run time.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsStore = settingsStoreProvider.get();
  }

  public static MembersInjector<SettingsActivity> create(Provider<RxPreferenceStoreImpl> settingsStoreProvider) {
    return new SettingsActivity_MembersInjector(settingsStoreProvider);
  }
}
