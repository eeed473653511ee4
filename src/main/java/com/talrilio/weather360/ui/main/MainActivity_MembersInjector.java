package com.talrilio.weather360.ui.main;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.service.Job.JobAction;
import com.talrilio.weather360.di2.FontProvider;

/**
 * Fills the injected fields of a MainActivity from the five providers given at construction.
 */
public final class MainActivity_MembersInjector
  implements b.b_2<MainActivity>
{
  private final e.a.a_2<MainPresenter> presenterProvider;
  private final e.a.a_2<PreferenceStore> weatherTypeProvider;
  private final e.a.a_2<JobAction> jobFactoryProvider;
  private final e.a.a_2<RxPreferenceStoreImpl> locationProvider;
  private final e.a.a_2<FontProvider> settingsProvider;
  
  public MainActivity_MembersInjector(e.a.a_2<MainPresenter> presenterProvider, e.a.a_2<PreferenceStore> weatherTypeProvider, e.a.a_2<JobAction> jobFactoryProvider, e.a.a_2<RxPreferenceStoreImpl> locationProvider, e.a.a_2<FontProvider> settingsProvider)
  {
    // These checks run only when assertions are enabled. Otherwise a null provider is noticed only
    // when it is first used.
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
  
  public static b.b_2<MainActivity> create(e.a.a_2<MainPresenter> presenterProvider, e.a.a_2<PreferenceStore> weatherTypeProvider, e.a.a_2<JobAction> jobFactoryProvider, e.a.a_2<RxPreferenceStoreImpl> locationProvider, e.a.a_2<FontProvider> settingsProvider)
  {
    return new MainActivity_MembersInjector(presenterProvider, weatherTypeProvider, jobFactoryProvider, locationProvider, settingsProvider);
  }
  
  @Override
  public void a(MainActivity instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter provider itself is stored, not a value taken from it. The other four fields
    // each receive one value now, read in this order.
    instance.presenterProvider = this.presenterProvider;
    instance.preferences = this.weatherTypeProvider.b();
    instance.syncJob = this.jobFactoryProvider.b();
    instance.weatherRepository = this.locationProvider.b();
    instance.typefaceProvider = this.settingsProvider.b();
  }
}
