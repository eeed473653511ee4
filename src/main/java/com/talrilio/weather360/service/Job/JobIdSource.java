package com.talrilio.weather360.service.Job;

import rx.Observable;

/**
 * Provides a scheduled job's id, wrapped in a Observable value.
 */
public interface JobIdSource {
    Observable<Integer> observeJobId();
}
