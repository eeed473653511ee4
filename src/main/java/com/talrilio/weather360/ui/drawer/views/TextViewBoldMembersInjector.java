package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.di2.FontProvider;

/**
 * Members injector for {@link TextViewBold}.
 */
public final class TextViewBoldMembersInjector implements b.b_2<TextViewBold> {
  private final e.a.a_2<FontProvider> typefaceManagerProvider;

  public TextViewBoldMembersInjector(e.a.a_2<FontProvider> typefaceManagerProvider) {
    assert typefaceManagerProvider != null;
    this.typefaceManagerProvider = typefaceManagerProvider;
  }

  @Override
  public void a(TextViewBold instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typefaceManager = typefaceManagerProvider.b();
  }

  public static b.b_2<TextViewBold> create(e.a.a_2<FontProvider> typefaceManagerProvider) {
    return new TextViewBoldMembersInjector(typefaceManagerProvider);
  }
}
