package com.talrilio.weather360.service.Job;

import rx.d_2;

/**
 * Provides a scheduled job's id, wrapped in a d_2 value.
 */
public interface JobIdSource {
    d_2<Integer> observeJobId();
}
