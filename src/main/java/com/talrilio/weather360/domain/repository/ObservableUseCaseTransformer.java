package com.talrilio.weather360.domain.repository;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

final class ObservableUseCaseTransformer implements rx.Observable.Transformer {

    private final ObserveScheduler observeScheduler;
    private final SubscribeScheduler subscribeScheduler;

    private ObservableUseCaseTransformer(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public static rx.Observable.Transformer create(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        return new ObservableUseCaseTransformer(subscribeScheduler, observeScheduler);
    }

    @Override
    public Object call(Object o) {
        // The subscribe scheduler goes to subscribeOn(...) and the observe scheduler to observeOn(...). Both get()
        // calls run each time the transformer is applied, not once at construction.
        return ((rx.Observable) o)
                .subscribeOn(subscribeScheduler.get())
                .observeOn(observeScheduler.get());
    }

}
