/*
 * Builds a fluent chain around domain use cases. wrapWithParams gives a ParameterizedUseCase whose
 * withParams runs the use case's executeWithTransform. The resulting MappedObservable can be
 * mapped, optionally across schedulers, and each path ends in an ObservableWrapper that
 * subscribes. wrapCompletable does the same for SingleUseCase, exposing its executeWithTransform
 * as a Completable.
 */
package com.talrilio.weather360.usecase;

import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository.SingleUseCase;
import com.talrilio.weather360.mapper.Mapper;
import rx.Observable;
import rx.Subscription;
import rx.Observer;
import rx.functions.Action1;

public class UseCaseFactory {

    public static <P, Q> ParameterizedUseCase<P, Q> wrapWithParams(ObservableUseCase<P, Q> useCase) {
        return new ParameterizedUseCase<>(useCase);
    }

    public static <Q> CompletableUseCase<Q> wrapCompletable(SingleUseCase<Q> useCase) {
        return new CompletableUseCase<>(useCase);
    }

    public static class CompletableUseCase<Q> {
        private final SingleUseCase<Q> useCase;

        public CompletableUseCase(SingleUseCase<Q> useCase) {
            this.useCase = useCase;
        }

        public rx.Completable execute(Q params) {
            return useCase.executeWithTransform(params);
        }
    }

    public static class ParameterizedUseCase<P, Q> {
        private final ObservableUseCase<P, Q> useCase;

        public ParameterizedUseCase(ObservableUseCase<P, Q> useCase) {
            this.useCase = useCase;
        }

        public MappedObservable<P> withNoParams() {
            // Passes null as the parameter, so the wrapped use case must accept a null Q.
            return withParams(null);
        }

        public MappedObservable<P> withParams(Q params) {
            // executeWithTransform is called here, once per withParams call, not at subscription
            // time.
            return new MappedObservable<>(useCase, useCase.executeWithTransform(params));
        }
    }

    public static class MappedObservable<P> {

        /**
         * Raw type: only its two schedulers are used, by mapOnIoThread.
         */
        private final ObservableUseCase useCase;
        private final Observable<P> observable;

        public MappedObservable(ObservableUseCase useCase, Observable<P> observable) {
            this.useCase = useCase;
            this.observable = observable;
        }

        public ObservableWrapper<P> asObservable() {
            return new ObservableWrapper<P>(observable);
        }

        public <R> ObservableWrapper<R> map(Mapper<? super P, ? extends R> mapper) {
            return new ObservableWrapper<R>(observable.map(mapper));
        }

        public <R> ObservableWrapper<R> mapOnIoThread(Mapper<? super P, R> mapper) {
            // The first observeOn moves emissions to the use case's subscribe scheduler, so the
            // mapper runs there; the second moves results to its observe scheduler, so subscribers
            // receive them on that one.
            return new ObservableWrapper<R>(observable
                    .observeOn(useCase.getSubscribeScheduler())
                    .map(mapper)
                    .observeOn(useCase.getObserveScheduler()));
        }
    }

    public static class ObservableWrapper<R> {
        private final Observable<R> observable;

        public ObservableWrapper(Observable<R> observable) {
            this.observable = observable;
        }

        public Observable<R> getObservable() {
            return observable;
        }

        public Subscription subscribe(Action1<R> onNext) {
            // Supplies UnhandledErrorAction so an error is logged instead of RxJava 1 throwing
            // OnErrorNotImplementedException for a missing error handler.
            return observable.subscribe(onNext, UnhandledErrorAction.getInstance());
        }

        public Subscription subscribe(Action1<R> onNext, Action1<Throwable> onError) {
            return observable.subscribe(onNext, onError);
        }

        public Subscription subscribe(Observer<R> wrapper) {
            return observable.subscribe(wrapper);
        }
    }
}
