package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

/**
 * Members injector for {@link ButtonNormal}.
 */
public final class ButtonNormalMembersInjector implements b.b_2<ButtonNormal> {
  private final e.a.a_2<FontProvider> typefaceManagerProvider;

  public ButtonNormalMembersInjector(e.a.a_2<FontProvider> typefaceManagerProvider) {
    // Java assertions run only when enabled, so without them a null provider is stored and fails
    // on first injection instead.
    assert typefaceManagerProvider != null;
    this.typefaceManagerProvider = typefaceManagerProvider;
  }

  @Override
  public void a(ButtonNormal instance) {
    // Null is rejected with an exception rather than ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so each button gets whatever the provider
    // returns at that time.
    instance.typefaceManager = typefaceManagerProvider.b();
  }

  public static b.b_2<ButtonNormal> create(e.a.a_2<FontProvider> typefaceManagerProvider) {
    return new ButtonNormalMembersInjector(typefaceManagerProvider);
  }
}
