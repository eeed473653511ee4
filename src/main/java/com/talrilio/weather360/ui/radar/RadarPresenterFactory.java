package com.talrilio.weather360.ui.radar;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.NavigationSubject;

/**
 * Each b() call returns a newly built RadarPresenter.
 */
public final class RadarPresenterFactory implements b.a.b_2<RadarPresenter> {
  private final b.b_2<RadarPresenter> membersInjector;

  private final e.a.a_2<RxPreferenceStoreImpl> settingsProvider;

  private final e.a.a_2<PreferenceStoreImpl> preferencesProvider;

  private final e.a.a_2<NavigationSubject> interactorProvider;

  public RadarPresenterFactory(
      b.b_2<RadarPresenter> membersInjector,
      e.a.a_2<RxPreferenceStoreImpl> settingsProvider,
      e.a.a_2<PreferenceStoreImpl> preferencesProvider,
      e.a.a_2<NavigationSubject> interactorProvider) {
    // Asserts only run with assertions enabled. Otherwise null providers are accepted here and
    // fail later in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RadarPresenter b() {
    return newInstance();
  }

  /**
   * Same as the constructor, but typed as the implemented interface.
   */
  public static b.a.b_2<RadarPresenter> create(
      b.b_2<RadarPresenter> membersInjector,
      e.a.a_2<RxPreferenceStoreImpl> settingsProvider,
      e.a.a_2<PreferenceStoreImpl> preferencesProvider,
      e.a.a_2<NavigationSubject> interactorProvider) {
    return new RadarPresenterFactory(
        membersInjector, settingsProvider, preferencesProvider, interactorProvider);
  }

  /**
   * Reads one value from each provider per call. What is returned is the result of b.a.c_2.a with
   * the members injector, not the bare new presenter.
   */
  public RadarPresenter newInstance() {
    return b.a.c_2.a(
        membersInjector,
        new RadarPresenter(
            settingsProvider.b(), preferencesProvider.b(), interactorProvider.b()));
  }
}
