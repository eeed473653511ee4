/*
 * Holds the construction logic that the factories in this package call to build job-scheduling and
 * storage objects. The JobManager is set up from a Context and then read back as the shared
 * instance. The JobCreator is registered on the manager when the JobAction is provided. A
 * PreferenceStore feeds the UpdateJobIdSource, which goes with a PreferenceStoreImpl into the
 * IntervalUpdateCheck.
 */
package com.talrilio.weather360.service;

import android.content.Context;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.google.gson.Gson;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.service.Job.IntervalUpdateCheck;
import com.talrilio.weather360.service.Job.JobAction;
import com.talrilio.weather360.service.Job.NoOpJobAction;
import com.talrilio.weather360.service.Job.UpdateCheck;
import com.talrilio.weather360.service.Job.UpdateJobIdSource;

public class ServiceModule {

    /**
     * Adds the creator to the manager as a side effect, which lets the manager build jobs through
     * it, then returns a NoOpJobAction wrapping that manager.
     */
    public JobAction provideJobScheduler(final JobManager jobManager,
                                         final JobCreator jobCreator) {
        jobManager.addJobCreator(jobCreator);
        return new NoOpJobAction(jobManager);
    }

    public JobCreator provideJobCreator() {
        return new WeatherJobCreator();
    }

    public JobManager provideJobManager(final Context context) {
        // create must run before instance() can return the shared manager; the value create
        // returns is not used.
        JobManager.create(context);
        return JobManager.instance();
    }

    public PreferenceStore provideWeatherRepository(final SystemConfig systemConfig,
                                                    final Context context,
                                                    final Gson gson) {
        return new PreferenceStoreImpl(systemConfig, context, gson);
    }

    /**
     * Takes the concrete PreferenceStoreImpl rather than the PreferenceStore interface, so
     * whatever supplies it must provide that class.
     */
    public UpdateCheck provideWeatherSyncJobImpl(final Context context,
                                                 final PreferenceStoreImpl repository,
                                                 final UpdateJobIdSource syncHelper) {

        return new IntervalUpdateCheck(context, repository, syncHelper);
    }

    public UpdateJobIdSource provideSyncHelper(final PreferenceStore repository) {
        return new UpdateJobIdSource(repository);
    }
}
