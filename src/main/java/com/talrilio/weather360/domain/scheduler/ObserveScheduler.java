package com.talrilio.weather360.domain.scheduler;

import rx.g_2;

/**
 * The transformers pass this scheduler to the last a(...) call.
 */
public interface ObserveScheduler {

    /**
     * Returns an object of {@link g_2} object to observe observable on it.
     *
     * @return a {@link g_2}
     */
    g_2 get();
}
