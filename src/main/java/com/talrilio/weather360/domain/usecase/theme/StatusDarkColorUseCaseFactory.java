/*
 * Dagger factory for StatusDarkColorUseCase. It holds a members injector and providers for the two
 * schedulers. Each get() builds a new use case from those schedulers and passes it through the
 * members injector before handing it out. No repository provider is needed, because the color
 * mapping reads only the WeatherStatus it is given.
 */
package com.talrilio.weather360.domain.usecase.theme;

import static dagger.internal.MembersInjectors.injectMembers;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusDarkColorUseCaseFactory implements Factory<StatusDarkColorUseCase> {

    private final MembersInjector<StatusDarkColorUseCase> membersInjector;

    private final Provider<SubscribeScheduler> executorProvider;

    private final Provider<ObserveScheduler> postExecutionProvider;

    public StatusDarkColorUseCaseFactory(
            MembersInjector<StatusDarkColorUseCase> membersInjector,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {

        // The asserts fire only with assertions enabled in the JVM; otherwise null providers are
        // stored and surface as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert executorProvider != null;
        this.executorProvider = executorProvider;

        assert postExecutionProvider != null;
        this.postExecutionProvider = postExecutionProvider;
    }

    public static Factory<StatusDarkColorUseCase> create(
            MembersInjector<StatusDarkColorUseCase> membersInjector,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {
        return new StatusDarkColorUseCaseFactory(
                membersInjector,
                executorProvider, postExecutionProvider);
    }

    @Override
    public StatusDarkColorUseCase get() {
        // injectMembers applies membersInjector to the new instance and returns that same
        // instance.
        return injectMembers(
                membersInjector, new StatusDarkColorUseCase(this.executorProvider.get(), this.postExecutionProvider.get()));
    }
}
