package com.talrilio.weather360.domain.scheduler;

import rx.Scheduler;

/**
 * The transformers pass this scheduler to subscribeOn(...), before the observe scheduler.
 */
public interface SubscribeScheduler {

    /**
     * Returns an object of {@link Scheduler} object to subscribe observable on it.
     *
     * @return a {@link Scheduler}
     */
    Scheduler get();
}
