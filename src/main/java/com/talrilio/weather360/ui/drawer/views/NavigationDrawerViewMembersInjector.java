/*
 * Sets the typefaceManager field of an InjectableView to a FontProvider taken from the stored
 * Provider. The constructor and create only keep that Provider; the work happens in injectMembers,
 * once per call.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NavigationDrawerViewMembersInjector implements MembersInjector<InjectableView> {
  private final Provider<FontProvider> dataProvider;

  public NavigationDrawerViewMembersInjector(Provider<FontProvider> dataProvider) {
    // This is a Java assert, so a null provider is rejected only when assertions are enabled;
    // otherwise the failure shows up later as a NullPointerException in injectMembers.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<InjectableView> create(Provider<FontProvider> dataProvider) {
    return new NavigationDrawerViewMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(InjectableView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether views share one FontProvider depends on how
    // the Provider is scoped.
    instance.typefaceManager = dataProvider.get();
  }
}
