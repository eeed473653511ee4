/*
 * Schedules a periodic job tagged JOB_UPDATE_LOCATIONS with the JobManager and reports its id.
 * observeJobId looks up jobs by that tag. With none, it builds a new persisted periodic request
 * that needs any network. With one, it cancels and reschedules it using the current interval. With
 * several, it cancels them all and hands over to observeExistingJob, which then creates a new one.
 * The interval comes from PreferenceStore in minutes and is turned into milliseconds.
 */
package com.talrilio.weather360.service.Job;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.talrilio.weather360.data.repository.PreferenceStore;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class UpdateJobIdSource implements JobIdSource {

    private final PreferenceStore settings;

    public UpdateJobIdSource(PreferenceStore settings) {
        this.settings = settings;
    }

    /**
     * The lambda's parameter is the subscriber. The request is built and scheduled only on
     * subscription, and the Observable emits the scheduled id once and then completes.
     */
    private Observable<Integer> createJobIdObservable(final int intervalMinutes) {
        return Observable.create(desiredIntervalMinutes -> {
            int jobId =
                    new JobRequest.Builder("JOB_UPDATE_LOCATIONS")
                            .setPeriodic(TimeUnit.MINUTES.toMillis(intervalMinutes))
                            .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                            .setUpdateCurrent(true)
                            .setPersisted(true)
                            .build()
                            .schedule();
            desiredIntervalMinutes.onNext(jobId);
            desiredIntervalMinutes.onCompleted();
        });
    }

    private Integer getIntervalMinutes() {
        return settings.getUpdateInterval();
    }

    /**
     * Takes the first request from the set (callers pass a set of exactly one), cancels it, and
     * schedules an edited copy with the current interval, returning the new id. For example, an
     * interval of 60 gives a period of 3,600,000 ms. An empty set throws NoSuchElementException.
     */
    Integer scheduleUpdateJob(Set<JobRequest> jobSet) {
        return jobSet.iterator()
                .next()
                .cancelAndEdit()
                .setPeriodic(TimeUnit.MINUTES.toMillis(getIntervalMinutes().intValue()))
                .build()
                .schedule();
    }

    @Override public Observable<Integer> observeJobId() {
        JobManager jobManager = JobManager.instance();
        Set<JobRequest> jobSet = jobManager.getAllJobRequestsForTag("JOB_UPDATE_LOCATIONS");
        switch (jobSet.size()) {
            case 0:
                return createJobIdObservable(getIntervalMinutes().intValue());

            case 1:
                // fromCallable defers the reschedule until subscription, so the interval is read
                // at that moment rather than when observeJobId is called.
                return Observable.fromCallable(() -> scheduleUpdateJob(jobSet));
            default:
                // more than one job is scheduled: cancel them all and start over
                jobManager.cancelAllForTag("JOB_UPDATE_LOCATIONS");
                // The cancellation above happens at once, before anyone subscribes. The lookup
                // that follows should then find no jobs and create one.
                return observeExistingJob();
        }
    }

    /**
     * Same lookup as observeJobId, except that a single existing job is reported as it is rather
     * than rescheduled. More than one job is cancelled and the lookup is retried recursively.
     */
    public Observable<Integer> observeExistingJob() {
        JobManager jobManager = JobManager.instance();
        final Set<JobRequest> jobSet = jobManager.getAllJobRequestsForTag("JOB_UPDATE_LOCATIONS");
        switch (jobSet.size()) {
            case 0:
                return createJobIdObservable(getIntervalMinutes().intValue());
            case 1:
                // Reads the id at subscription time and leaves the job's period unchanged.
                return Observable.fromCallable(() -> jobSet.iterator().next().getJobId());
            default:
                jobManager.cancelAllForTag("JOB_UPDATE_LOCATIONS");
                return observeExistingJob();
        }
    }
}
