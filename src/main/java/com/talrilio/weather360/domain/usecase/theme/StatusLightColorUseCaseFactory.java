/*
 * Dagger factory for StatusLightColorUseCase. It keeps a members injector and providers for the
 * subscribe and observe schedulers. Each get() constructs a new use case from the scheduler
 * providers and runs the members injector on it before returning it. No repository is supplied,
 * since the color lookup needs only its argument.
 */
package com.talrilio.weather360.domain.usecase.theme;

import static dagger.internal.MembersInjectors.injectMembers;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusLightColorUseCaseFactory implements Factory<StatusLightColorUseCase> {
    private final MembersInjector<StatusLightColorUseCase> membersInjector;

    private final Provider<SubscribeScheduler> executorProvider;

    private final Provider<ObserveScheduler> postExecutionProvider;

    public StatusLightColorUseCaseFactory(
            MembersInjector<StatusLightColorUseCase> membersInjector,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {

        // These asserts are checked only when the JVM runs with assertions enabled; otherwise a
        // null provider is kept and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert executorProvider != null;
        this.executorProvider = executorProvider;

        assert postExecutionProvider != null;
        this.postExecutionProvider = postExecutionProvider;
    }

    /**
     * Static entry point that only forwards its arguments to the constructor.
     */
    public static Factory<StatusLightColorUseCase> create(
            MembersInjector<StatusLightColorUseCase> membersInjector,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {
        return new StatusLightColorUseCaseFactory(
                membersInjector,
                executorProvider,
                postExecutionProvider);
    }

    @Override
    public StatusLightColorUseCase get() {
        // injectMembers applies membersInjector to the new instance and returns that same
        // instance.
        return injectMembers(
                membersInjector, new StatusLightColorUseCase(this.executorProvider.get(), this.postExecutionProvider.get()));
    }
}
