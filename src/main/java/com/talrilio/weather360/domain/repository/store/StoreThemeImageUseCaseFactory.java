/*
 * Produces StoreThemeImageUseCase objects for dependency injection. A call to get() reaches
 * provideStoreThemeImageUseCase, which reads the repository provider, then the subscribe scheduler
 * provider, then the observe scheduler provider. It constructs a new use case and passes it, with
 * the stored members injector, to MembersInjectors.injectMembers. The factory caches nothing, so
 * each call builds anew.
 */
package com.talrilio.weather360.domain.repository.store;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

/**
 * Factory for {@link StoreThemeImageUseCase}
 */
public final class StoreThemeImageUseCaseFactory implements dagger.internal.Factory<StoreThemeImageUseCase> {
    /**
     * Although called provider, this is the MembersInjector, and its only use is as the injector
     * argument of MembersInjectors.injectMembers.
     */
    private final dagger.MembersInjector<StoreThemeImageUseCase> provider;

    /**
     * Supplies the StoreThemeRepository that receives the theme id when the use case executes.
     */
    private final Provider<StoreThemeRepository> themeRepositoryProvider;

    private final Provider<SubscribeScheduler> threadExecutorProvider;

    /**
     * Supplies the ObserveScheduler, the last constructor argument of the use case.
     */
    private final Provider<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are kept and resolved through get() only when provideStoreThemeImageUseCase runs.
     */
    public StoreThemeImageUseCaseFactory(
            dagger.MembersInjector<StoreThemeImageUseCase> provider,
            Provider<StoreThemeRepository> themeRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        // Enforced only when the JVM runs with assertions enabled. Otherwise a null argument is
        // stored unchecked.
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
     * Creates the factory and returns it typed as the Factory interface.
     */
    public static dagger.internal.Factory<StoreThemeImageUseCase> create(
            dagger.MembersInjector<StoreThemeImageUseCase> provider,
            Provider<StoreThemeRepository> themeRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        return new StoreThemeImageUseCaseFactory(provider, themeRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public StoreThemeImageUseCase get() {
        // Factory entry point, which only delegates.
        return provideStoreThemeImageUseCase();
    }

    /**
     * Creates a fresh StoreThemeImageUseCase on each call and returns the result of MembersInjectors.injectMembers for it
     * and provider.
     */
    public StoreThemeImageUseCase provideStoreThemeImageUseCase() {
        return MembersInjectors.injectMembers(
                provider,
                new StoreThemeImageUseCase(
                        themeRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()
                )
        );
    }
}
