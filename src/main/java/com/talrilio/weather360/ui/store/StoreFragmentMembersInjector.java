/*
 * Dagger injector that gives StoreFragment only its presenter provider; the presenter itself comes
 * from StoreFragmentHelper's loader. The constructor's null check is an assert, and injecting into
 * a null fragment throws a named NullPointerException.
 */
package com.talrilio.weather360.ui.store;

import com.talrilio.weather360.ui.store.presenter.StoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragmentMembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StoreListPresenter> presenterProvider;

  public StoreFragmentMembersInjector(Provider<StoreListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<StoreListPresenter> presenterProvider) {
    return new StoreFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenterProvider = presenterProvider;
  }
}
