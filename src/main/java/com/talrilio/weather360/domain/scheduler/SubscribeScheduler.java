package com.talrilio.weather360.domain.scheduler;

import rx.g_2;

/**
 * The transformers pass this scheduler to b(...), before the observe scheduler.
 */
public interface SubscribeScheduler {

    /**
     * Returns an object of {@link g_2} object to subscribe observable on it.
     *
     * @return a {@link g_2}
     */
    g_2 get();
}
