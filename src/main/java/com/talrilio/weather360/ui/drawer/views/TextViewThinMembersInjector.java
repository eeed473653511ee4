/*
 * Sets the typefaceManager field of a TextViewThin to a FontProvider from the stored Provider. The
 * constructor and create only keep the Provider; injectMembers assigns a value on each call.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TextViewThinMembersInjector implements MembersInjector<TextViewThin> {
  private final Provider<FontProvider> dataProvider;

  public TextViewThinMembersInjector(Provider<FontProvider> dataProvider) {
    // Enforced only when assertions are enabled; a null provider otherwise breaks the first
    // injectMembers call.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<TextViewThin> create(Provider<FontProvider> dataProvider) {
    return new TextViewThinMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(TextViewThin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected view triggers its own get() on the Provider.
    instance.typefaceManager = dataProvider.get();
  }
}
