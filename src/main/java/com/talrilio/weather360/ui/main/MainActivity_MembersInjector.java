/*
 * Fills a MainActivity's injected fields from five providers. Build it with create or the
 * constructor, then call injectMembers once for each activity instance. The presenter provider
 * itself is stored on the activity, so getting a presenter is left to whoever reads it later. The
 * other four providers are resolved at once with get, and their results are assigned.
 */
package com.talrilio.weather360.ui.main;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.service.Job.JobAction;
import com.talrilio.weather360.di2.FontProvider;

public final class MainActivity_MembersInjector
  implements dagger.MembersInjector<MainActivity>
{
  private final javax.inject.Provider<MainPresenter> presenterProvider;
  private final javax.inject.Provider<PreferenceStore> weatherTypeProvider;
  private final javax.inject.Provider<JobAction> jobFactoryProvider;
  private final javax.inject.Provider<RxPreferenceStoreImpl> locationProvider;
  private final javax.inject.Provider<FontProvider> settingsProvider;
  
  public MainActivity_MembersInjector(javax.inject.Provider<MainPresenter> presenterProvider, javax.inject.Provider<PreferenceStore> weatherTypeProvider, javax.inject.Provider<JobAction> jobFactoryProvider, javax.inject.Provider<RxPreferenceStoreImpl> locationProvider, javax.inject.Provider<FontProvider> settingsProvider)
  {
    // These asserts take effect only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails with NullPointerException later, in injectMembers.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
    assert (weatherTypeProvider != null);
    this.weatherTypeProvider = weatherTypeProvider;
    assert (jobFactoryProvider != null);
    this.jobFactoryProvider = jobFactoryProvider;
    assert (locationProvider != null);
    this.locationProvider = locationProvider;
    assert (settingsProvider != null);
    this.settingsProvider = settingsProvider;
  }
  
  public static dagger.MembersInjector<MainActivity> create(javax.inject.Provider<MainPresenter> presenterProvider, javax.inject.Provider<PreferenceStore> weatherTypeProvider, javax.inject.Provider<JobAction> jobFactoryProvider, javax.inject.Provider<RxPreferenceStoreImpl> locationProvider, javax.inject.Provider<FontProvider> settingsProvider)
  {
    return new MainActivity_MembersInjector(presenterProvider, weatherTypeProvider, jobFactoryProvider, locationProvider, settingsProvider);
  }
  
  @Override
  public void injectMembers(MainActivity instance)
  {
    // A null activity is rejected before any provider's get is called, so no dependency is created
    // for it.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field receives the Provider object, not a MainPresenter. MainScreenController.initLoader
    // takes a provider of this type.
    instance.presenterProvider = this.presenterProvider;
    // Each get may return a new or a shared object, depending on how that provider is bound.
    instance.preferences = this.weatherTypeProvider.get();
    instance.syncJob = this.jobFactoryProvider.get();
    instance.weatherRepository = this.locationProvider.get();
    instance.typefaceProvider = this.settingsProvider.get();
  }
}
