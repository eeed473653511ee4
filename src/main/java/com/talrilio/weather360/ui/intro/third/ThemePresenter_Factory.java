package com.talrilio.weather360.ui.intro.third;

/**
 * Makes a new ThemePresenter per request and passes it, with membersInjector, to b.a.c_2.a.
 */
public final class ThemePresenter_Factory implements b.a.b_2 {
  private final b.b_2<ThemePresenter> membersInjector;

  public ThemePresenter_Factory(b.b_2<ThemePresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static b.a.b_2<ThemePresenter> create(b.b_2<ThemePresenter> membersInjector) {
    return new ThemePresenter_Factory(membersInjector);
  }

  public ThemePresenter newPresenter() {
    return b.a.c_2.a(membersInjector, new ThemePresenter());
  }

  @Override public Object b() {
    return newPresenter();
  }
}
