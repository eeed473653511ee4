/*
 * A JobAction whose run does nothing, so a caller can run a job step with no effect.
 */
package com.talrilio.weather360.service.Job;

public class NoOpJobAction implements JobAction {

    private final com.evernote.android.job.JobManager jobManager;

    public NoOpJobAction(com.evernote.android.job.JobManager jobManager) {
        this.jobManager = jobManager;
    }

    @Override
    public void run() {

    }
}
