/*
 * Dagger factory that supplies a JobCreator: each get calls ServiceModule.provideJobCreator and
 * throws NullPointerException if that returns null.
 */
package com.talrilio.weather360.service;

import com.evernote.android.job.JobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobCreatorFactory implements Factory<JobCreator> {
  private final ServiceModule module;

  public JobCreatorFactory(ServiceModule module) {  
    // The assert checks only when assertions are enabled; otherwise a null module is stored and
    // fails when get is called.
    assert module != null;
    this.module = module;
  }

  @Override 
  public JobCreator get() {  
    return Preconditions.checkNotNull(
        module.provideJobCreator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobCreator> create(ServiceModule module) {  
    return new JobCreatorFactory(module);
  }
}
