package com.talrilio.weather360.ui.locations.autolocate;

/**
 * Only sets locatorProvider. locator itself arrives later from the loader callback.
 */
public final class AutoLocationDialog_MembersInjector implements b.b_2<AutoLocationDialog> {
  private final e.a.a_2<AutoLocatePresenter> provider;

  public AutoLocationDialog_MembersInjector(e.a.a_2<AutoLocatePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void a(AutoLocationDialog instance) {
    // A null instance is rejected. The assert on provider only runs when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locatorProvider = provider;
  }

  public static b.b_2<AutoLocationDialog> create(e.a.a_2<AutoLocatePresenter> provider) {
    return new AutoLocationDialog_MembersInjector(provider);
  }
}
