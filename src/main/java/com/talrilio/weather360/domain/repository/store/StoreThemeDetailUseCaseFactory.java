package com.talrilio.weather360.domain.repository.store;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Factory for {@link StoreThemeDetailUseCase}
 */
public final class StoreThemeDetailUseCaseFactory implements b.a.b_2<StoreThemeDetailUseCase> {
    private final b.b_2<StoreThemeDetailUseCase> provider;

    private final a_2<StoreThemeRepository> themeRepositoryProvider;

    private final a_2<SubscribeScheduler> threadExecutorProvider;

    private final a_2<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are stored and resolved through b() only when a use case is built.
     */
    public StoreThemeDetailUseCaseFactory(
            b.b_2<StoreThemeDetailUseCase> provider,
            a_2<StoreThemeRepository> themeRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider throws
        // later, at build time.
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
     * Static entry point that wraps the constructor and returns the interface type.
     */
    public static b.a.b_2<StoreThemeDetailUseCase> create(
            b.b_2<StoreThemeDetailUseCase> provider,
            a_2<StoreThemeRepository> themeRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        return new StoreThemeDetailUseCaseFactory(provider, themeRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Delegates so that both entry points share one construction path.
     */
    @Override
    public StoreThemeDetailUseCase b() {
        return provideStoreThemeDetailUseCase();
    }

    /**
     * A new StoreThemeDetailUseCase is built per call and passed with provider to c_2.a, whose
     * result is returned.
     */
    public StoreThemeDetailUseCase provideStoreThemeDetailUseCase() {
        return c_2.a(
                provider,
                new StoreThemeDetailUseCase(
                        themeRepositoryProvider.b(),
                        threadExecutorProvider.b(),
                        postExecutionThreadProvider.b()
                )
        );
    }
}
