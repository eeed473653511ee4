package com.talrilio.weather360.domain.repository.store;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Factory for {@link StoreThemeImageUseCase}
 */
public final class StoreThemeImageUseCaseFactory implements b.a.b_2<StoreThemeImageUseCase> {
    private final b.b_2<StoreThemeImageUseCase> provider;

    private final a_2<StoreThemeRepository> themeRepositoryProvider;

    private final a_2<SubscribeScheduler> threadExecutorProvider;

    private final a_2<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are kept and resolved through b() only when provideStoreThemeImageUseCase runs.
     */
    public StoreThemeImageUseCaseFactory(
            b.b_2<StoreThemeImageUseCase> provider,
            a_2<StoreThemeRepository> themeRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        // These checks run only when assertions are enabled. Without them a null provider surfaces
        // later as a NullPointerException.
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
     * Static entry point wrapping the constructor, typed as the interface.
     */
    public static b.a.b_2<StoreThemeImageUseCase> create(
            b.b_2<StoreThemeImageUseCase> provider,
            a_2<StoreThemeRepository> themeRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        return new StoreThemeImageUseCaseFactory(provider, themeRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Delegates so that both entry points build the use case identically.
     */
    @Override
    public StoreThemeImageUseCase b() {
        return provideStoreThemeImageUseCase();
    }

    /**
     * Creates a fresh StoreThemeImageUseCase on each call and returns the result of c_2.a for it
     * and provider.
     */
    public StoreThemeImageUseCase provideStoreThemeImageUseCase() {
        return c_2.a(
                provider,
                new StoreThemeImageUseCase(
                        themeRepositoryProvider.b(),
                        threadExecutorProvider.b(),
                        postExecutionThreadProvider.b()
                )
        );
    }
}
