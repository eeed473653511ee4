/*
 * Factory that builds a JobManager on each get. It fetches a Context from its provider, passes it
 * to ServiceModule.provideJobManager, and throws NullPointerException with the given message if
 * the result is null.
 */
package com.talrilio.weather360.service;

import android.content.Context;

import com.evernote.android.job.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobManagerFactory implements Factory<JobManager> {
  private final ServiceModule module;
  private final Provider<Context> contextProvider;

  public JobManagerFactory(ServiceModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public JobManager get() {  
    // The context is requested from the provider on every get rather than captured at
    // construction, so each call uses whatever that provider returns at that moment.
    return Preconditions.checkNotNull(
        module.provideJobManager(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(ServiceModule module, Provider<Context> contextProvider) {  
    return new JobManagerFactory(module, contextProvider);
  }
}
