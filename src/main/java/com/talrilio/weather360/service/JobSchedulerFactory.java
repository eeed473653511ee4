/*
 * Factory for the JobAction. Each get pulls a JobManager and a JobCreator from their providers and
 * hands both to ServiceModule.provideJobScheduler. That method registers the creator with the
 * manager and then returns the action.
 */
package com.talrilio.weather360.service;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.talrilio.weather360.service.Job.JobAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobSchedulerFactory implements Factory<JobAction> {
  private final ServiceModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobCreator> jobCreatorProvider;

  /**
   * The argument checks are asserts, which are skipped unless assertions are enabled.
   */
  public JobSchedulerFactory(ServiceModule module, Provider<JobManager> jobManagerProvider, Provider<JobCreator> jobCreatorProvider) {  
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert jobCreatorProvider != null;
    this.jobCreatorProvider = jobCreatorProvider;
  }

  @Override 
  public JobAction get() {  
    // Every get reaches provideJobScheduler, so each call adds the creator to the manager again.
    // The providers decide whether these are the same instances each time.
    return Preconditions.checkNotNull(
        module.provideJobScheduler(jobManagerProvider.get(), jobCreatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobAction> create(ServiceModule module, Provider<JobManager> jobManagerProvider, Provider<JobCreator> jobCreatorProvider) {  
    return new JobSchedulerFactory(module, jobManagerProvider, jobCreatorProvider);
  }
}
