package com.talrilio.weather360.ui.intro.second;

import com.talrilio.weather360.data.repository.RxPreferences;

/**
 * Member injector: the presenter provider is handed over unused for the loader, while preferences
 * is taken from its provider at injection time.
 */
public final class IntroSecondFragmentInjector implements b.b_2<IntroSecondFragment> {
  private final e.a.a_2<IntroSecondPresenter> presenterProvider;
  private final e.a.a_2<RxPreferences> preferencesProvider;

  public IntroSecondFragmentInjector(
      e.a.a_2<IntroSecondPresenter> presenterProvider,
      e.a.a_2<RxPreferences> preferencesProvider) {
    // These asserts run only with assertions enabled; otherwise null providers are accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static b.b_2<IntroSecondFragment> create(
      e.a.a_2<IntroSecondPresenter> presenterProvider,
      e.a.a_2<RxPreferences> preferencesProvider) {
    return new IntroSecondFragmentInjector(presenterProvider, preferencesProvider);
  }

  @Override
  public void a(IntroSecondFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
    instance.preferences = preferencesProvider.b();
  }
}
