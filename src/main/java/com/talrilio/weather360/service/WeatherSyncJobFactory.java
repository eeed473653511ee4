/*
 * Factory for the UpdateCheck. Each get fetches a Context, a PreferenceStoreImpl and an
 * UpdateJobIdSource from their providers and passes them to
 * ServiceModule.provideWeatherSyncJobImpl, which returns a new IntervalUpdateCheck. A null result
 * throws NullPointerException.
 */
package com.talrilio.weather360.service;

import android.content.Context;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.service.Job.UpdateCheck;
import com.talrilio.weather360.service.Job.UpdateJobIdSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WeatherSyncJobFactory implements Factory<UpdateCheck> {
  private final ServiceModule module;
  private final Provider<Context> contextProvider;
  /**
   * Typed to the concrete PreferenceStoreImpl to match provideWeatherSyncJobImpl's parameter,
   * unlike the PreferenceStore interface that SyncHelperFactory receives.
   */
  private final Provider<PreferenceStoreImpl> repositoryProvider;
  private final Provider<UpdateJobIdSource> syncHelperProvider;

  public WeatherSyncJobFactory(ServiceModule module, Provider<Context> contextProvider, Provider<PreferenceStoreImpl> repositoryProvider, Provider<UpdateJobIdSource> syncHelperProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert syncHelperProvider != null;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override 
  public UpdateCheck get() {  
    // The UpdateJobIdSource comes from its own provider. The store it wraps can therefore differ
    // from the PreferenceStoreImpl passed alongside it, unless the providers share one instance.
    return Preconditions.checkNotNull(
        module.provideWeatherSyncJobImpl(contextProvider.get(), repositoryProvider.get(), syncHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateCheck> create(ServiceModule module, Provider<Context> contextProvider, Provider<PreferenceStoreImpl> repositoryProvider, Provider<UpdateJobIdSource> syncHelperProvider) {  
    return new WeatherSyncJobFactory(module, contextProvider, repositoryProvider, syncHelperProvider);
  }
}
