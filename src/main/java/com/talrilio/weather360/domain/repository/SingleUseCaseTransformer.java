package com.talrilio.weather360.domain.repository;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

final class SingleUseCaseTransformer implements rx.a_2.c_2 {

    private final ObserveScheduler observeScheduler;
    private final SubscribeScheduler subscribeScheduler;

    private SingleUseCaseTransformer(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public static rx.a_2.c_2 create(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        return new SingleUseCaseTransformer(subscribeScheduler, observeScheduler);
    }

    @Override
    public Object a(Object o) {
        // The cast throws ClassCastException if o is not an rx.a_2. Subscribe scheduler goes to
        // b(...), observe scheduler to a(...); swapping the calls swaps their roles.
        return ((rx.a_2) o)
                .b(subscribeScheduler.get())
                .a(observeScheduler.get());
    }
}
