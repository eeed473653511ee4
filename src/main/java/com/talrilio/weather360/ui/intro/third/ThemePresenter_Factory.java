/*
 * Dagger factory for ThemePresenter. The Factory is implemented raw, so get returns Object and
 * callers must cast the result.
 */
package com.talrilio.weather360.ui.intro.third;

/**
 * Makes a new ThemePresenter per request and passes it, with membersInjector, to dagger.internal.MembersInjectors.injectMembers.
 */
public final class ThemePresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ThemePresenter> membersInjector;

  public ThemePresenter_Factory(dagger.MembersInjector<ThemePresenter> membersInjector) {
    // Checked only when Java assertions are enabled; otherwise a null injector is stored as-is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static dagger.internal.Factory<ThemePresenter> create(dagger.MembersInjector<ThemePresenter> membersInjector) {
    return new ThemePresenter_Factory(membersInjector);
  }

  public ThemePresenter newPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ThemePresenter());
  }

  @Override public Object get() {
    return newPresenter();
  }
}
