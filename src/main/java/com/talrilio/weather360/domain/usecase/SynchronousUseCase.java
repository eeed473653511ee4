package com.talrilio.weather360.domain.usecase;

import com.talrilio.weather360.domain.repository.UseCase;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

/**
 * A use case whose result is computed at once, on the caller's thread.
 */
public abstract class SynchronousUseCase<P, R> extends UseCase<R, P> {

    public SynchronousUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }
}
