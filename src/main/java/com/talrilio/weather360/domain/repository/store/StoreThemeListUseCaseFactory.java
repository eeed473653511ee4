package com.talrilio.weather360.domain.repository.store;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Factory for {@link StoreThemeListUseCase}
 */
public final class StoreThemeListUseCaseFactory implements b.a.b_2<StoreThemeListUseCase> {
    private final b.b_2<StoreThemeListUseCase> provider;

    private final a_2<StoreThemeRepository> themeRepositoryProvider;
    private final a_2<ThemeRepository> imageRepositoryProvider;

    private final a_2<SubscribeScheduler> threadExecutorProvider;
    private final a_2<ObserveScheduler> postExecutionThreadProvider;

    /**
     * The two repository providers have different types, so passing them in the wrong order will
     * not compile. All five are resolved only at build time.
     */
    public StoreThemeListUseCaseFactory(
            b.b_2<StoreThemeListUseCase> provider,
            a_2<StoreThemeRepository> themeRepositoryProvider,
            a_2<ThemeRepository> imageRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is kept and
        // throws when provideStoreThemeListUseCase runs.
        assert provider != null;
        this.provider = provider;
        assert themeRepositoryProvider != null;
        this.themeRepositoryProvider = themeRepositoryProvider;
        assert imageRepositoryProvider != null;
        this.imageRepositoryProvider = imageRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static entry point wrapping the constructor and exposing only the interface type.
     */
    public static b.a.b_2<StoreThemeListUseCase> create(
            b.b_2<StoreThemeListUseCase> provider,
            a_2<StoreThemeRepository> themeRepositoryProvider,
            a_2<ThemeRepository> imageRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        return new StoreThemeListUseCaseFactory(provider, themeRepositoryProvider,
                imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Delegates so that both entry points build the use case the same way.
     */
    @Override
    public StoreThemeListUseCase b() {
        return provideStoreThemeListUseCase();
    }

    /**
     * Creates a fresh StoreThemeListUseCase on each call. The store theme repository comes first,
     * then the theme repository, as the constructor requires. Returns what c_2.a yields for it and
     * provider.
     */
    public StoreThemeListUseCase provideStoreThemeListUseCase() {
        return c_2.a(
                provider,
                new StoreThemeListUseCase(
                        themeRepositoryProvider.b(),
                        imageRepositoryProvider.b(),
                        threadExecutorProvider.b(),
                        postExecutionThreadProvider.b()));
    }
}
