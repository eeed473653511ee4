package com.talrilio.weather360.domain.repository;

import javax.annotation.ParametersAreNullableByDefault;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public abstract class SingleUseCase<Q> extends UseCase<rx.a_2, Q> {

    private final rx.a_2.c_2 transformer;

    public SingleUseCase(SubscribeScheduler subscribeScheduler,
                         ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);

        // Built once and reused by every executeWithTransform call.
        transformer = SingleUseCaseTransformer.create(subscribeScheduler, observeScheduler);
    }

    private rx.a_2.c_2 getTransformer() {
        return transformer;
    }

    public rx.a_2 executeWithTransform(@ParametersAreNullableByDefault Q input) {
        // execute alone returns the raw result; only this path adds the schedulers.
        return execute(input)
                .a(getTransformer());
    }
}
