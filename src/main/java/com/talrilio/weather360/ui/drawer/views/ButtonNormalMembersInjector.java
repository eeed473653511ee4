/*
 * Fills the typefaceManager field of a ButtonNormal from a Provider of FontProvider. The
 * constructor checks the provider only with an assert, which runs only when assertions are
 * enabled. injectMembers rejects a null button with NullPointerException and otherwise calls the
 * provider's get on every injection.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

/**
 * Members injector for {@link ButtonNormal}.
 */
public final class ButtonNormalMembersInjector implements dagger.MembersInjector<ButtonNormal> {
  private final javax.inject.Provider<FontProvider> typefaceManagerProvider;

  public ButtonNormalMembersInjector(javax.inject.Provider<FontProvider> typefaceManagerProvider) {
    assert typefaceManagerProvider != null;
    this.typefaceManagerProvider = typefaceManagerProvider;
  }

  @Override
  public void injectMembers(ButtonNormal instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typefaceManager = typefaceManagerProvider.get();
  }

  public static dagger.MembersInjector<ButtonNormal> create(javax.inject.Provider<FontProvider> typefaceManagerProvider) {
    return new ButtonNormalMembersInjector(typefaceManagerProvider);
  }
}
