package com.talrilio.weather360.domain.repository;

import javax.annotation.ParametersAreNullableByDefault;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public abstract class ObservableUseCase<R, Q> extends UseCase {

    private final rx.d_2.c_2<? super R, ? extends R> transformer;

    public ObservableUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        transformer = ObservableUseCaseTransformer.create(subscribeScheduler, observeScheduler);
    }

    public rx.d_2.c_2<? super R, ? extends R> getTransformer() {
        return transformer;
    }

    protected abstract rx.d_2<R> buildObservable(@ParametersAreNullableByDefault Q data);

    public rx.d_2<R> executeWithTransform(@ParametersAreNullableByDefault Q data) {
        // Unlike execute, this path applies the scheduler transformer.
        return buildObservable(data).a(getTransformer());
    }

    @Override
    protected rx.d_2<R> execute(@ParametersAreNullableByDefault Object data) {
        // The cast to Q is unchecked, so input of another type is not caught on this line. Callers
        // get no schedulers applied here.
        return buildObservable((Q) data);
    }
}
