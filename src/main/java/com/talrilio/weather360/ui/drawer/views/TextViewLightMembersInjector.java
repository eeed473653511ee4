package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

/**
 * Members injector for {@link TextViewLight}.
 */
public final class TextViewLightMembersInjector implements b.b_2<TextViewLight> {
  private final e.a.a_2<FontProvider> typefaceManagerProvider;

  public TextViewLightMembersInjector(e.a.a_2<FontProvider> typefaceManagerProvider) {
    assert typefaceManagerProvider != null;
    this.typefaceManagerProvider = typefaceManagerProvider;
  }

  @Override
  public void a(TextViewLight instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typefaceManager = typefaceManagerProvider.b();
  }

  public static b.b_2<TextViewLight> create(e.a.a_2<FontProvider> typefaceManagerProvider) {
    return new TextViewLightMembersInjector(typefaceManagerProvider);
  }
}
