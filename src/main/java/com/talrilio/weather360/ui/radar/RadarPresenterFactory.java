/*
 * Builds RadarPresenter instances for dependency injection. The constructor, or create, keeps a
 * members injector and three providers. Each get or newInstance call then builds a new presenter
 * from fresh provider values and passes it through the members injector.
 */
package com.talrilio.weather360.ui.radar;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.NavigationSubject;

public final class RadarPresenterFactory implements dagger.internal.Factory<RadarPresenter> {
  private final dagger.MembersInjector<RadarPresenter> membersInjector;

  private final javax.inject.Provider<RxPreferenceStoreImpl> settingsProvider;

  private final javax.inject.Provider<PreferenceStoreImpl> preferencesProvider;

  private final javax.inject.Provider<NavigationSubject> interactorProvider;

  public RadarPresenterFactory(
      dagger.MembersInjector<RadarPresenter> membersInjector,
      javax.inject.Provider<RxPreferenceStoreImpl> settingsProvider,
      javax.inject.Provider<PreferenceStoreImpl> preferencesProvider,
      javax.inject.Provider<NavigationSubject> interactorProvider) {
    // Each argument is checked only by assert, which has effect only when Java assertions are
    // enabled. Otherwise a null provider is stored and fails with a NullPointerException on the
    // first newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Delegates to newInstance, so every lookup through this factory yields a separate presenter;
   * any sharing has to come from the caller.
   */
  @Override
  public RadarPresenter get() {
    return newInstance();
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as the Factory interface.
   */
  public static dagger.internal.Factory<RadarPresenter> create(
      dagger.MembersInjector<RadarPresenter> membersInjector,
      javax.inject.Provider<RxPreferenceStoreImpl> settingsProvider,
      javax.inject.Provider<PreferenceStoreImpl> preferencesProvider,
      javax.inject.Provider<NavigationSubject> interactorProvider) {
    return new RadarPresenterFactory(
        membersInjector, settingsProvider, preferencesProvider, interactorProvider);
  }

  /**
   * Reads one value from each provider per call. What is returned is the result of dagger.internal.MembersInjectors.injectMembers with
   * the members injector, not the bare new presenter.
   */
  public RadarPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new RadarPresenter(
            settingsProvider.get(), preferencesProvider.get(), interactorProvider.get()));
  }
}
