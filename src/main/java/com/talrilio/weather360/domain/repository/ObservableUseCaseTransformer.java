package com.talrilio.weather360.domain.repository;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

final class ObservableUseCaseTransformer implements rx.d_2.c_2 {

    private final ObserveScheduler observeScheduler;
    private final SubscribeScheduler subscribeScheduler;

    private ObservableUseCaseTransformer(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public static rx.d_2.c_2 create(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        return new ObservableUseCaseTransformer(subscribeScheduler, observeScheduler);
    }

    @Override
    public Object a(Object o) {
        // The subscribe scheduler goes to b(...) and the observe scheduler to a(...). Both get()
        // calls run each time the transformer is applied, not once at construction.
        return ((rx.d_2) o)
                .b(subscribeScheduler.get())
                .a(observeScheduler.get());
    }

}
