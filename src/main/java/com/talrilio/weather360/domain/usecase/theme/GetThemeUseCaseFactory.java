/*
 * Builds GetThemeUseCase instances for Dagger. The members injector and the three providers are
 * stored once at construction. Each get() call then asks the providers for a ThemeRepository and
 * the two schedulers, constructs a new use case from them, and runs the members injector on it
 * before returning it.
 */
package com.talrilio.weather360.domain.usecase.theme;

import static dagger.internal.MembersInjectors.injectMembers;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.ThemeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetThemeUseCaseFactory implements Factory<GetThemeUseCase> {

    private final MembersInjector<GetThemeUseCase> membersInjector;

    private final Provider<ThemeRepository> repositoryProvider;

    private final Provider<SubscribeScheduler> executorProvider;

    private final Provider<ObserveScheduler> postExecutionProvider;

    public GetThemeUseCaseFactory(
            MembersInjector<GetThemeUseCase> membersInjector,
            Provider<ThemeRepository> repositoryProvider,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {

        // These asserts run only when the JVM has assertions enabled; with them off, a null
        // argument is stored and fails later inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;

        assert executorProvider != null;
        this.executorProvider = executorProvider;

        assert postExecutionProvider != null;
        this.postExecutionProvider = postExecutionProvider;
    }

    /**
     * Static entry point that only forwards to the constructor and returns the result typed as the
     * Factory interface.
     */
    public static Factory<GetThemeUseCase> create(
            MembersInjector<GetThemeUseCase> membersInjector,
            Provider<ThemeRepository> repositoryProvider,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {
        return new GetThemeUseCaseFactory(
                membersInjector,
                repositoryProvider,
                executorProvider,
                postExecutionProvider);
    }

    @Override
    public GetThemeUseCase get() {
        // Argument order matters: the SubscribeScheduler goes to the constructor's second
        // parameter and the ObserveScheduler to its third, matching what SingleUseCase expects.
        return injectMembers(
                membersInjector, new GetThemeUseCase(this.repositoryProvider.get(), this.executorProvider.get(), this.postExecutionProvider.get()));
    }
}
