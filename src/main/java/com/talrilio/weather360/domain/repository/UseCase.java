/*
 * Root of the use-case hierarchy: it holds the subscribe and observe scheduler sources and
 * declares buildUseCase, which maps an input Q to a result P. SingleUseCase fixes P to
 * rx.Completable.
 */
package com.talrilio.weather360.domain.repository;

import javax.annotation.ParametersAreNullableByDefault;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import rx.Scheduler;

public abstract class UseCase<P, Q> {

    private final SubscribeScheduler subscribeScheduler;
    private final ObserveScheduler observeScheduler;

    public UseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Calls get() on each access instead of caching the Scheduler.
     */
    public Scheduler getSubscribeScheduler() {
        return subscribeScheduler.get();
    }

    protected abstract P buildUseCase(@ParametersAreNullableByDefault Q data);

    public Scheduler getObserveScheduler() {
        return observeScheduler.get();
    }
}
