/*
 * A no-argument action that a job can run.
 */
package com.talrilio.weather360.service.Job;

public interface JobAction {
    void run();
}
