package com.talrilio.weather360.domain.scheduler;

import rx.Scheduler;

/**
 * The transformers pass this scheduler to the observeOn(...) call.
 */
public interface ObserveScheduler {

    /**
     * Returns an object of {@link Scheduler} object to observe observable on it.
     *
     * @return a {@link Scheduler}
     */
    Scheduler get();
}
