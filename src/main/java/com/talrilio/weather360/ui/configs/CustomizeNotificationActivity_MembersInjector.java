package com.talrilio.weather360.ui.configs;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;

/**
 * Fills the injected fields of CustomizeNotificationActivity. The presenter field itself is never
 * set here.
 */
public final class CustomizeNotificationActivity_MembersInjector implements b.b_2<CustomizeNotificationActivity> {
  private final e.a.a_2<CustomizeNotificationPresenter> presenterProvider;
  private final e.a.a_2<ThemeWidgetRenderer> weatherRepositoryProvider;
  private final e.a.a_2<PreferenceStore> preferencesProvider;
  private final e.a.a_2<RemoteViewFactory> remoteViewFactoryProvider;

  public CustomizeNotificationActivity_MembersInjector(e.a.a_2<CustomizeNotificationPresenter> presenterProvider, e.a.a_2<ThemeWidgetRenderer> weatherRepositoryProvider,
                                                       e.a.a_2<PreferenceStore> preferencesProvider, e.a.a_2<RemoteViewFactory> remoteViewFactoryProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert remoteViewFactoryProvider != null;
    this.remoteViewFactoryProvider = remoteViewFactoryProvider;
  }

  public static b.b_2<CustomizeNotificationActivity> create(e.a.a_2<CustomizeNotificationPresenter> presenterProvider, e.a.a_2<ThemeWidgetRenderer> weatherRepositoryProvider, e.a.a_2<PreferenceStore> preferencesProvider,
                                                             e.a.a_2<RemoteViewFactory> remoteViewFactoryProvider) {
      return new CustomizeNotificationActivity_MembersInjector(presenterProvider, weatherRepositoryProvider, preferencesProvider, remoteViewFactoryProvider);
  }

  /**
   * The presenter provider is stored rather than resolved, so the presenter is made later through
   * the loader. The other three fields are taken from their providers' b() once, at injection
   * time.
   */
  @Override
  public void a(CustomizeNotificationActivity instance) {  
    // A null instance throws NullPointerException with this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
    instance.weatherRepository = weatherRepositoryProvider.b();
    instance.preferences = preferencesProvider.b();
    instance.remoteViewFactory = remoteViewFactoryProvider.b();
    
  }
}
