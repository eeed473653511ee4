/*
 * Base for use cases that turn an input Q into an rx.Observable<R>. Subclasses implement
 * buildUseCaseObservable. executeWithTransform composes the result with a transformer built once
 * in the constructor from the two schedulers, while the inherited buildUseCase returns it as
 * built.
 */
package com.talrilio.weather360.domain.repository;

import javax.annotation.ParametersAreNullableByDefault;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public abstract class ObservableUseCase<R, Q> extends UseCase {

    private final rx.Observable.Transformer<? super R, ? extends R> transformer;

    public ObservableUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        transformer = ObservableUseCaseTransformer.create(subscribeScheduler, observeScheduler);
    }

    public rx.Observable.Transformer<? super R, ? extends R> getTransformer() {
        return transformer;
    }

    protected abstract rx.Observable<R> buildUseCaseObservable(@ParametersAreNullableByDefault Q data);

    public rx.Observable<R> executeWithTransform(@ParametersAreNullableByDefault Q data) {
        // Unlike buildUseCase, this path applies the scheduler transformer.
        return buildUseCaseObservable(data).compose(getTransformer());
    }

    @Override
    protected rx.Observable<R> buildUseCase(@ParametersAreNullableByDefault Object data) {
        // Because UseCase is extended raw, this cast is unchecked: an argument of the wrong type
        // fails only when the subclass's typed override receives it.
        return buildUseCaseObservable((Q) data);
    }
}
