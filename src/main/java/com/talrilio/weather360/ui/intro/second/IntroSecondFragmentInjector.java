/*
 * Fills an IntroSecondFragment's injected fields from two providers. The presenter provider itself
 * is stored, so no presenter is created here and LocationLoader builds it later. The preferences
 * are resolved at once with get().
 */
package com.talrilio.weather360.ui.intro.second;

import com.talrilio.weather360.data.repository.RxPreferences;

public final class IntroSecondFragmentInjector implements dagger.MembersInjector<IntroSecondFragment> {
  private final javax.inject.Provider<IntroSecondPresenter> presenterProvider;
  private final javax.inject.Provider<RxPreferences> preferencesProvider;

  public IntroSecondFragmentInjector(
      javax.inject.Provider<IntroSecondPresenter> presenterProvider,
      javax.inject.Provider<RxPreferences> preferencesProvider) {
    // These checks run only when Java assertions are enabled. Without them, a null provider is
    // accepted and fails later, on use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static dagger.MembersInjector<IntroSecondFragment> create(
      javax.inject.Provider<IntroSecondPresenter> presenterProvider,
      javax.inject.Provider<RxPreferences> preferencesProvider) {
    return new IntroSecondFragmentInjector(presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(IntroSecondFragment instance) {
    // A null target fails at once with NullPointerException, before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
    instance.preferences = preferencesProvider.get();
  }
}
