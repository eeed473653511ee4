/*
 * Fills the typefaceManager field of a TextViewBold from a Provider of FontProvider. The
 * constructor checks the provider only with an assert, which runs only when assertions are
 * enabled. A null view is rejected with NullPointerException, and each injection calls the
 * provider's get again.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

/**
 * Members injector for {@link TextViewBold}.
 */
public final class TextViewBoldMembersInjector implements dagger.MembersInjector<TextViewBold> {
  private final javax.inject.Provider<FontProvider> typefaceManagerProvider;

  public TextViewBoldMembersInjector(javax.inject.Provider<FontProvider> typefaceManagerProvider) {
    assert typefaceManagerProvider != null;
    this.typefaceManagerProvider = typefaceManagerProvider;
  }

  @Override
  public void injectMembers(TextViewBold instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typefaceManager = typefaceManagerProvider.get();
  }

  public static dagger.MembersInjector<TextViewBold> create(javax.inject.Provider<FontProvider> typefaceManagerProvider) {
    return new TextViewBoldMembersInjector(typefaceManagerProvider);
  }
}
