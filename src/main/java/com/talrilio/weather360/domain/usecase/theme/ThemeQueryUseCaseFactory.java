/*
 * Builds ThemeQueryUseCase instances for Dagger. A members injector and providers for the
 * ThemeImporter, the ThemeRepository and the two schedulers are stored once at construction. Each
 * get() call pulls one value from every provider, constructs a new use case with them, and runs
 * the members injector on it before returning it, so the providers are queried again on every
 * call.
 */
package com.talrilio.weather360.domain.usecase.theme;

import static dagger.internal.MembersInjectors.injectMembers;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.ThemeImporter;
import com.talrilio.weather360.domain.repository2.ThemeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemeQueryUseCaseFactory implements Factory<ThemeQueryUseCase> {

    private final MembersInjector<ThemeQueryUseCase> membersInjector;

    private final Provider<ThemeImporter> queryBuilderProvider;

    private final Provider<ThemeRepository> repositoryProvider;

    private final Provider<SubscribeScheduler> executorProvider;

    private final Provider<ObserveScheduler> postExecutionProvider;

    public ThemeQueryUseCaseFactory(
            MembersInjector<ThemeQueryUseCase> membersInjector,
            Provider<ThemeImporter> queryBuilderProvider,
            Provider<ThemeRepository> repositoryProvider,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {

        // Each assert runs only with assertions enabled in the JVM; with them off, a null provider
        // is stored and causes a NullPointerException when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert queryBuilderProvider != null;
        this.queryBuilderProvider = queryBuilderProvider;

        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;

        assert executorProvider != null;
        this.executorProvider = executorProvider;

        assert postExecutionProvider != null;
        this.postExecutionProvider = postExecutionProvider;
    }

    /**
     * Static entry point that only forwards all five arguments, in the same order, to the
     * constructor.
     */
    public static Factory<ThemeQueryUseCase> create(
            MembersInjector<ThemeQueryUseCase> membersInjector,
            Provider<ThemeImporter> queryBuilderProvider,
            Provider<ThemeRepository> repositoryProvider,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {
        return new ThemeQueryUseCaseFactory(
                membersInjector,
                queryBuilderProvider,
                repositoryProvider, executorProvider, postExecutionProvider);
    }

    @Override
    public ThemeQueryUseCase get() {
        // Arguments must follow the constructor's order: importer, repository, subscribe
        // scheduler, then observe scheduler; swapping the two scheduler providers would not
        // compile, since their types differ.
        return injectMembers(
                membersInjector, new ThemeQueryUseCase(
                        this.queryBuilderProvider.get(),
                        this.repositoryProvider.get(),
                        this.executorProvider.get(),
                        this.postExecutionProvider.get()));
    }
}
