/*
 * Fills the fragment's pathRepository and gson fields, taking each value from its Provider at the
 * moment injectMembers runs. A null fragment is rejected with NullPointerException. The
 * constructor's null checks on the providers are asserts, so they take effect only when assertions
 * are enabled.
 */
package com.talrilio.weather360.ui.animation;

import com.google.gson.Gson;
import com.talrilio.weather360.domain.repository2.AnimationPathRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnimationFragment_MembersInjector implements MembersInjector<AnimationFragment> {
  private final Provider<AnimationPathRepository> pathRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public AnimationFragment_MembersInjector(
      Provider<AnimationPathRepository> pathRepositoryProvider, Provider<Gson> gsonProvider) {
    assert pathRepositoryProvider != null;
    this.pathRepositoryProvider = pathRepositoryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AnimationFragment> create(
      Provider<AnimationPathRepository> pathRepositoryProvider, Provider<Gson> gsonProvider) {
    return new AnimationFragment_MembersInjector(pathRepositoryProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AnimationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so the values depend on how those providers are scoped.
    instance.pathRepository = pathRepositoryProvider.get();
    instance.gson = gsonProvider.get();
  }
}
