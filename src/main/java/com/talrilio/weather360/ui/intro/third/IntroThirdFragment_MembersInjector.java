/*
 * Dagger members injector for IntroThirdFragment. It stores one ThemePresenter provider, and each
 * injectMembers call assigns that same provider object to the fragment's presenterLazy field.
 */
package com.talrilio.weather360.ui.intro.third;

public final class IntroThirdFragment_MembersInjector implements dagger.MembersInjector<IntroThirdFragment> {
  private final javax.inject.Provider<ThemePresenter> presenterLazy;
  
  public IntroThirdFragment_MembersInjector(javax.inject.Provider<ThemePresenter> presenterLazy) {
    assert presenterLazy != null;
    this.presenterLazy = presenterLazy;
  }

  public static dagger.MembersInjector<IntroThirdFragment> create(javax.inject.Provider<ThemePresenter> presenterLazy) {
    return new IntroThirdFragment_MembersInjector(presenterLazy);
  }

  @Override
  public void injectMembers(IntroThirdFragment instance) {
    // A null target fails at once rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterLazy = presenterLazy;
  }

}
