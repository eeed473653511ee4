/*
 * Base for use cases whose result is an rx.Completable. Subclasses implement buildUseCase.
 * executeWithTransform composes that Completable with a SingleUseCaseTransformer created once per
 * instance from the same two schedulers handed to UseCase.
 */
package com.talrilio.weather360.domain.repository;

import javax.annotation.ParametersAreNullableByDefault;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public abstract class SingleUseCase<Q> extends UseCase<rx.Completable, Q> {

    private final rx.Completable.Transformer transformer;

    public SingleUseCase(SubscribeScheduler subscribeScheduler,
                         ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);

        transformer = SingleUseCaseTransformer.create(subscribeScheduler, observeScheduler);
    }

    private rx.Completable.Transformer getTransformer() {
        return transformer;
    }

    /**
     * A null input is passed on unchanged; whether it is accepted depends on the subclass's
     * buildUseCase.
     */
    public rx.Completable executeWithTransform(@ParametersAreNullableByDefault Q input) {
        return buildUseCase(input)
                .compose(getTransformer());
    }
}
