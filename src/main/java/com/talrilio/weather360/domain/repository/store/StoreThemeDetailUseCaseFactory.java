/*
 * Supplies StoreThemeDetailUseCase objects to the injection graph. The use case is assembled in
 * provideStoreThemeDetailUseCase, reached through get(). That method reads the theme repository,
 * subscribe scheduler and observe scheduler providers left to right and constructs the use case.
 * It then runs the use case through MembersInjectors.injectMembers with the stored members
 * injector. Nothing is memoised, so every get() builds again.
 */
package com.talrilio.weather360.domain.repository.store;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

/**
 * Factory for {@link StoreThemeDetailUseCase}
 */
public final class StoreThemeDetailUseCaseFactory implements dagger.internal.Factory<StoreThemeDetailUseCase> {
    /**
     * Holds a MembersInjector despite the name. It serves only as the injector argument of
     * MembersInjectors.injectMembers.
     */
    private final dagger.MembersInjector<StoreThemeDetailUseCase> provider;

    /**
     * Source of the StoreThemeRepository that the built use case forwards theme ids to.
     */
    private final Provider<StoreThemeRepository> themeRepositoryProvider;

    /**
     * Yields the SubscribeScheduler passed as the use case's second constructor argument.
     */
    private final Provider<SubscribeScheduler> threadExecutorProvider;

    private final Provider<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are stored and resolved through get() only when a use case is built.
     */
    public StoreThemeDetailUseCaseFactory(
            dagger.MembersInjector<StoreThemeDetailUseCase> provider,
            Provider<StoreThemeRepository> themeRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        // These asserts take effect only with JVM assertions enabled. Otherwise null arguments are
        // kept without any check.
        assert provider != null;
        this.provider = provider;
        assert themeRepositoryProvider != null;
        this.themeRepositoryProvider = themeRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static wrapper around the constructor, typed as the Factory interface.
     */
    public static dagger.internal.Factory<StoreThemeDetailUseCase> create(
            dagger.MembersInjector<StoreThemeDetailUseCase> provider,
            Provider<StoreThemeRepository> themeRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        return new StoreThemeDetailUseCaseFactory(provider, themeRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public StoreThemeDetailUseCase get() {
        // Satisfies the Factory contract by delegating to the named provide method.
        return provideStoreThemeDetailUseCase();
    }

    /**
     * A new StoreThemeDetailUseCase is built per call and passed with provider to MembersInjectors.injectMembers, whose
     * result is returned.
     */
    public StoreThemeDetailUseCase provideStoreThemeDetailUseCase() {
        return MembersInjectors.injectMembers(
                provider,
                new StoreThemeDetailUseCase(
                        themeRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()
                )
        );
    }
}
