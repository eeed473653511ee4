/*
 * Moves a Completable's subscription onto one scheduler and its completion or error delivery onto
 * another. Instances come only from create, which hides the concrete class behind
 * rx.Completable.Transformer. SingleUseCase builds one per use case and composes it onto every
 * Completable that buildUseCase yields.
 */
package com.talrilio.weather360.domain.repository;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

final class SingleUseCaseTransformer implements rx.Completable.Transformer {

    private final ObserveScheduler observeScheduler;
    private final SubscribeScheduler subscribeScheduler;

    private SingleUseCaseTransformer(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public static rx.Completable.Transformer create(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        return new SingleUseCaseTransformer(subscribeScheduler, observeScheduler);
    }

    /**
     * Both schedulers are fetched on every application, so a provider returning a different
     * Scheduler per call changes each composed Completable separately.
     */
    @Override
    public rx.Completable call(rx.Completable o) {
        // Subscribe scheduler goes to subscribeOn(...), observe scheduler to observeOn(...); swapping
        // the calls swaps their roles.
        return o
                .subscribeOn(subscribeScheduler.get())
                .observeOn(observeScheduler.get());
    }
}
