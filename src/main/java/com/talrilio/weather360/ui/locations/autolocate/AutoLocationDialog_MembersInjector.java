/*
 * Stores the AutoLocatePresenter provider itself, not a presenter, into the dialog's
 * locatorProvider field. The dialog passes that provider on to its loader.
 */
package com.talrilio.weather360.ui.locations.autolocate;

public final class AutoLocationDialog_MembersInjector implements dagger.MembersInjector<AutoLocationDialog> {
  private final javax.inject.Provider<AutoLocatePresenter> provider;

  public AutoLocationDialog_MembersInjector(javax.inject.Provider<AutoLocatePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(AutoLocationDialog instance) {
    // A null target fails at once instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locatorProvider = provider;
  }

  public static dagger.MembersInjector<AutoLocationDialog> create(javax.inject.Provider<AutoLocatePresenter> provider) {
    return new AutoLocationDialog_MembersInjector(provider);
  }
}
