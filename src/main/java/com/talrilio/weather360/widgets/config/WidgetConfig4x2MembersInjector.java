/*
 * Fills the injectable fields of a WidgetConfig4x2 from four providers supplied at construction.
 * injectMembers rejects a null target with NullPointerException. It then takes one instance each
 * of the view factory, preference store and updater from their providers. For the presenter it
 * stores the Provider itself rather than an instance, leaving each get() to whatever code later
 * reads that field. create is a static shortcut for the constructor.
 */
package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.widgets.WidgetUpdater;
import com.talrilio.weather360.widgets.WidgetViewFactory2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetConfig4x2MembersInjector implements MembersInjector<WidgetConfig4x2> {
  private final Provider<WidgetViewFactory2> trackerProvider;

  private final Provider<PreferenceStoreImpl> repositoryProvider;

  private final Provider<WidgetUpdater> settingsProvider;

  private final Provider<WidgetConfig4x2Presenter> presenterProvider;

  public WidgetConfig4x2MembersInjector(
      Provider<WidgetViewFactory2> trackerProvider,
      Provider<PreferenceStoreImpl> repositoryProvider,
      Provider<WidgetUpdater> settingsProvider,
      Provider<WidgetConfig4x2Presenter> presenterProvider) {
    // These null checks run only when assertions are enabled; with them off, a null provider is
    // stored as is.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

    public static MembersInjector<WidgetConfig4x2> create(
      Provider<WidgetViewFactory2> trackerProvider,
      Provider<PreferenceStoreImpl> repositoryProvider,
      Provider<WidgetUpdater> settingsProvider,
      Provider<WidgetConfig4x2Presenter> presenterProvider) {
    return new WidgetConfig4x2MembersInjector(
        trackerProvider, repositoryProvider, settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WidgetConfig4x2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.widgetViewFactory = trackerProvider.get();
    instance.widgetRepository = repositoryProvider.get();
    instance.widgetUpdater = settingsProvider.get();
    // No presenter is built during injection; the activity receives the provider unchanged.
    instance.presenterProvider = presenterProvider;
  }

}
