/*
 * Fills the activity's dependency fields from four providers. create and the constructor only
 * store the providers. injectMembers then copies the presenter provider as is and calls get() once
 * on each of the other three. The presenter itself is therefore built later through the loader,
 * not at injection time.
 */
package com.talrilio.weather360.ui.configs;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;

public final class CustomizeNotificationActivity_MembersInjector implements dagger.MembersInjector<CustomizeNotificationActivity> {
  private final javax.inject.Provider<CustomizeNotificationPresenter> presenterProvider;
  private final javax.inject.Provider<ThemeWidgetRenderer> weatherRepositoryProvider;
  private final javax.inject.Provider<PreferenceStore> preferencesProvider;
  private final javax.inject.Provider<RemoteViewFactory> remoteViewFactoryProvider;

  public CustomizeNotificationActivity_MembersInjector(javax.inject.Provider<CustomizeNotificationPresenter> presenterProvider, javax.inject.Provider<ThemeWidgetRenderer> weatherRepositoryProvider,
                                                       javax.inject.Provider<PreferenceStore> preferencesProvider, javax.inject.Provider<RemoteViewFactory> remoteViewFactoryProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert remoteViewFactoryProvider != null;
    this.remoteViewFactoryProvider = remoteViewFactoryProvider;
  }

  public static dagger.MembersInjector<CustomizeNotificationActivity> create(javax.inject.Provider<CustomizeNotificationPresenter> presenterProvider, javax.inject.Provider<ThemeWidgetRenderer> weatherRepositoryProvider, javax.inject.Provider<PreferenceStore> preferencesProvider,
                                                             javax.inject.Provider<RemoteViewFactory> remoteViewFactoryProvider) {
      return new CustomizeNotificationActivity_MembersInjector(presenterProvider, weatherRepositoryProvider, preferencesProvider, remoteViewFactoryProvider);
  }

  @Override
  public void injectMembers(CustomizeNotificationActivity instance) {  
    // A null target is rejected before any field is written, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment needs the target fields to be visible from this package; making them
    // private breaks this class.
    instance.presenterProvider = presenterProvider;
    instance.weatherRepository = weatherRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.remoteViewFactory = remoteViewFactoryProvider.get();
    
  }
}
