/*
 * Fills the typefaceManager field of a TextViewLight from a Provider of FontProvider. The
 * constructor's null check on the provider is an assert, active only when assertions are enabled.
 * injectMembers throws NullPointerException for a null view and otherwise asks the provider for a
 * value on every call.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

/**
 * Members injector for {@link TextViewLight}.
 */
public final class TextViewLightMembersInjector implements dagger.MembersInjector<TextViewLight> {
  private final javax.inject.Provider<FontProvider> typefaceManagerProvider;

  public TextViewLightMembersInjector(javax.inject.Provider<FontProvider> typefaceManagerProvider) {
    assert typefaceManagerProvider != null;
    this.typefaceManagerProvider = typefaceManagerProvider;
  }

  @Override
  public void injectMembers(TextViewLight instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typefaceManager = typefaceManagerProvider.get();
  }

  public static dagger.MembersInjector<TextViewLight> create(javax.inject.Provider<FontProvider> typefaceManagerProvider) {
    return new TextViewLightMembersInjector(typefaceManagerProvider);
  }
}
