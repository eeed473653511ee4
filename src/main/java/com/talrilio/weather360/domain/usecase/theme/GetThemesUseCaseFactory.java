/*
 * Builds GetThemesUseCase instances for Dagger. The members injector and the three providers are
 * stored once at construction. Each get() call asks the providers for a ThemeRepository and the
 * two schedulers, builds a new use case from them, and passes it through the members injector
 * before handing it out.
 */
package com.talrilio.weather360.domain.usecase.theme;

import static dagger.internal.MembersInjectors.injectMembers;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.ThemeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetThemesUseCaseFactory implements Factory<GetThemesUseCase> {

    private final MembersInjector<GetThemesUseCase> membersInjector;

    private final Provider<ThemeRepository> repositoryProvider;

    private final Provider<SubscribeScheduler> executorProvider;

    private final Provider<ObserveScheduler> postExecutionProvider;

    public GetThemesUseCaseFactory(
            MembersInjector<GetThemesUseCase> membersInjector,
            Provider<ThemeRepository> repositoryProvider,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {

        // These asserts run only with assertions enabled in the JVM; otherwise a null provider is
        // stored and shows up as a NullPointerException on the first get().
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
     * Static entry point that only forwards to the constructor, typed as the Factory interface.
     */
    public static Factory<GetThemesUseCase> create(
            MembersInjector<GetThemesUseCase> membersInjector,
            Provider<ThemeRepository> repositoryProvider,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {
        return new GetThemesUseCaseFactory(
                membersInjector,
                repositoryProvider,
                executorProvider,
                postExecutionProvider);
    }

    @Override
    public GetThemesUseCase get() {
        // injectMembers applies membersInjector to the new instance and returns that same
        // instance, so any injected fields are set before the caller sees it.
        return injectMembers(
                membersInjector, new GetThemesUseCase(this.repositoryProvider.get(), this.executorProvider.get(), this.postExecutionProvider.get()));
    }
}
