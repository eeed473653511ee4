package com.talrilio.weather360.ui.intro.third;

/**
 * Copies the ThemePresenter provider into the fragment's presenterLazy field. Nothing else is
 * injected.
 */
public final class IntroThirdFragment_MembersInjector implements b.b_2<IntroThirdFragment> {
  private final e.a.a_2<ThemePresenter> presenterLazy;
  
  public IntroThirdFragment_MembersInjector(e.a.a_2<ThemePresenter> presenterLazy) {
    // Checked only when assertions are enabled.
    assert presenterLazy != null;
    this.presenterLazy = presenterLazy;
  }

  public static b.b_2<IntroThirdFragment> create(e.a.a_2<ThemePresenter> presenterLazy) {
    return new IntroThirdFragment_MembersInjector(presenterLazy);
  }

  @Override
  public void a(IntroThirdFragment instance) {
    // A null fragment fails here at once instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterLazy = presenterLazy;
  }

}
