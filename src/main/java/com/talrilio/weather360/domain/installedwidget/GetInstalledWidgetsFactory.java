/*
 * Dagger factory for GetInstalledWidgetsUseCase: it keeps a members injector plus providers for
 * the subscribe scheduler, the observe scheduler and ThemeRepository, and every get builds a
 * brand-new use case from them instead of caching one. create is a static shortcut for the
 * constructor, and get forwards to createUseCase, so both entry points yield the same kind of
 * object.
 */
package com.talrilio.weather360.domain.installedwidget;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

public final class GetInstalledWidgetsFactory implements dagger.internal.Factory<GetInstalledWidgetsUseCase> {

    private final dagger.MembersInjector<GetInstalledWidgetsUseCase> useCaseProvider;
    private final Provider<SubscribeScheduler> threadExecutorProvider;
    private final Provider<ObserveScheduler> postExecutionProvider;
    private final Provider<ThemeRepository> repositoryProvider;

    public GetInstalledWidgetsFactory(dagger.MembersInjector<GetInstalledWidgetsUseCase> useCaseProvider,
                                      Provider<SubscribeScheduler> threadExecutorProvider,
                                      Provider<ObserveScheduler> postExecutionProvider,
                                      Provider<ThemeRepository> repositoryProvider) {

        // These are Java assert statements, so the null checks run only when assertions are
        // enabled with -ea; otherwise a null provider is stored, and the failure surfaces later
        // when createUseCase calls get on it.
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionProvider != null;
        this.postExecutionProvider = postExecutionProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Returns the narrower Factory type, so callers depend only on get.
     */
    public static dagger.internal.Factory<GetInstalledWidgetsUseCase> create(dagger.MembersInjector<GetInstalledWidgetsUseCase> useCaseProvider,
                                                             Provider<SubscribeScheduler> threadExecutorProvider,
                                                             Provider<ObserveScheduler> postExecutionProvider,
                                                             Provider<ThemeRepository> repositoryProvider) {
        return new GetInstalledWidgetsFactory(useCaseProvider, threadExecutorProvider, postExecutionProvider,
                repositoryProvider);
    }

    /**
     * Each call builds a fresh use case and reads every dependency from its provider at call time.
     * The new instance goes with useCaseProvider into MembersInjectors.injectMembers, and its return value is what callers
     * get.
     */
    public GetInstalledWidgetsUseCase createUseCase() {
        return MembersInjectors.injectMembers(useCaseProvider, new GetInstalledWidgetsUseCase(this.threadExecutorProvider.get(),
                this.postExecutionProvider.get(),
                this.repositoryProvider.get()));
    }

    @Override
    public GetInstalledWidgetsUseCase get() {
        // No scoping is applied here, so two calls return two distinct use case instances.
        return createUseCase();
    }
}
