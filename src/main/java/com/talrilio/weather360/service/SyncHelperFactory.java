/*
 * Factory that gets a PreferenceStore from its provider on each get and returns the
 * UpdateJobIdSource that ServiceModule.provideSyncHelper builds from it. It throws
 * NullPointerException if that method returns null.
 */
package com.talrilio.weather360.service;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.service.Job.UpdateJobIdSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncHelperFactory implements Factory<UpdateJobIdSource> {
  private final ServiceModule module;
  private final Provider<PreferenceStore> repositoryProvider;

  public SyncHelperFactory(ServiceModule module, Provider<PreferenceStore> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public UpdateJobIdSource get() {  
    // provideSyncHelper calls new on each invocation, so every get returns a distinct
    // UpdateJobIdSource around whatever store the provider gives.
    return Preconditions.checkNotNull(
        module.provideSyncHelper(repositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateJobIdSource> create(ServiceModule module, Provider<PreferenceStore> repositoryProvider) {  
    return new SyncHelperFactory(module, repositoryProvider);
  }
}
