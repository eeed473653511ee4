/*
 * Factory that builds a new IntroPresenter on each get and runs the supplied MembersInjector on it
 * before returning it.
 */
package com.talrilio.weather360.ui.intro;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntroPresenterProvider implements Factory<IntroPresenter> {
  private final MembersInjector<IntroPresenter> membersInjector;

  public IntroPresenterProvider(MembersInjector<IntroPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IntroPresenter get() {
    // Nothing is cached, so every call returns a separate presenter and any reuse has to come from
    // the caller.
    return MembersInjectors.injectMembers(membersInjector, new IntroPresenter());
  }

  public static Factory<IntroPresenter> create(MembersInjector<IntroPresenter> membersInjector) {
    return new IntroPresenterProvider(membersInjector);
  }
}
