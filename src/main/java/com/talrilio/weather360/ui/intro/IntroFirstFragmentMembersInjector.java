/*
 * Gives IntroFirstFragment the IntroPresenter Provider itself rather than a presenter, so
 * presenters are created later by the loader and not at injection time.
 */
package com.talrilio.weather360.ui.intro;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntroFirstFragmentMembersInjector implements MembersInjector<IntroFirstFragment> {
  private final Provider<IntroPresenter> presenterProvider;

  public IntroFirstFragmentMembersInjector(Provider<IntroPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntroFirstFragment> create(Provider<IntroPresenter> presenterProvider) {
    return new IntroFirstFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntroFirstFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is assigned as is; get() is not called here.
    instance.presenterProvider = presenterProvider;
  }
}
