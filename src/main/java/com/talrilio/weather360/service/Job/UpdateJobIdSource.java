package com.talrilio.weather360.service.Job;

import com.evernote.android.job.e_2;
import com.evernote.android.job.g_2;
import com.talrilio.weather360.data.repository.PreferenceStore;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.d_2;

public class UpdateJobIdSource implements JobIdSource {

    private final PreferenceStore settings;

    public UpdateJobIdSource(PreferenceStore settings) {
        this.settings = settings;
    }

    /**
     * Builds a new JOB_UPDATE_LOCATIONS request with intervalMinutes in milliseconds (30 becomes
     * 1800000), passes its id to a_, then calls A_.
     */
    private d_2<Integer> createJobIdObservable(final int intervalMinutes) {
        return d_2.a(desiredIntervalMinutes -> {
            int jobId =
                    new g_2.b_2("JOB_UPDATE_LOCATIONS")
                            .a(TimeUnit.MINUTES.toMillis(intervalMinutes))
                            .a(g_2.c_2.ANY)
                            .b(true)
                            .a(true)
                            .a()
                            .t();
            desiredIntervalMinutes.a_(jobId);
            desiredIntervalMinutes.A_();
        });
    }

    private Integer getIntervalMinutes() {
        return settings.getUpdateInterval();
    }

    /**
     * Expects a non-empty set, since next() throws NoSuchElementException on an empty one. The
     * interval is read again from settings, so a changed preference is applied.
     */
    Integer scheduleUpdateJob(Set<g_2> jobSet) {
        return jobSet.iterator()
                .next()
                .u()
                .a(TimeUnit.MINUTES.toMillis(getIntervalMinutes().intValue()))
                .a()
                .t();
    }

    @Override public d_2<Integer> observeJobId() {
        e_2 jobManager = e_2.a();
        Set<g_2> jobSet = jobManager.a("JOB_UPDATE_LOCATIONS");
        // The job count decides the path. With none, a job is created; with one, it is
        // rescheduled; with several, all are cancelled by tag and the lookup is repeated.
        switch (jobSet.size()) {
            case 0:
                return createJobIdObservable(getIntervalMinutes().intValue());

            case 1:
                return d_2.a(() -> scheduleUpdateJob(jobSet));
            default:
                // more than one job is scheduled: cancel them all and start over
                jobManager.c("JOB_UPDATE_LOCATIONS");
                return observeExistingJob();
        }
    }

    /**
     * Recurses after cancelling duplicates and stops only once the tag lookup returns zero or one
     * job. A single existing job is not rescheduled; only its a() result is used.
     */
    public d_2<Integer> observeExistingJob() {
        e_2 jobManager = e_2.a();
        final Set<g_2> jobSet = jobManager.a("JOB_UPDATE_LOCATIONS");
        switch (jobSet.size()) {
            case 0:
                return createJobIdObservable(getIntervalMinutes().intValue());
            case 1:
                return d_2.a(() -> jobSet.iterator().next().a());
            default:
                jobManager.c("JOB_UPDATE_LOCATIONS");
                return observeExistingJob();
        }
    }
}
