/*
 * Sets the typefaceManager field of a TextViewNormal to a FontProvider pulled from the stored
 * Provider. create and the constructor only keep the Provider; each injectMembers call does the
 * assignment.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TextViewNormalMembersInjector implements MembersInjector<TextViewNormal> {
  private final Provider<FontProvider> dataProvider;

  public TextViewNormalMembersInjector(Provider<FontProvider> dataProvider) {
    // Java assert, so a null provider is caught only with assertions enabled; otherwise
    // injectMembers fails later with a NullPointerException.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<TextViewNormal> create(Provider<FontProvider> dataProvider) {
    return new TextViewNormalMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(TextViewNormal instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A separate get() per view, so any sharing of the FontProvider comes from the Provider
    // itself.
    instance.typefaceManager = dataProvider.get();
  }
}
