/*
 * Builds StoreThemeListUseCase objects for the injection graph. get() leads to
 * provideStoreThemeListUseCase, which resolves four providers in order: store theme repository,
 * theme repository, subscribe scheduler, observe scheduler. It constructs a new use case from them
 * and hands it with the stored members injector to MembersInjectors.injectMembers. The factory
 * caches nothing, so every get() constructs a separate use case.
 */
package com.talrilio.weather360.domain.repository.store;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

/**
 * Factory for {@link StoreThemeListUseCase}
 */
public final class StoreThemeListUseCaseFactory implements dagger.internal.Factory<StoreThemeListUseCase> {
    /**
     * Named provider but holds the MembersInjector. Its only use is as the injector argument of
     * MembersInjectors.injectMembers.
     */
    private final dagger.MembersInjector<StoreThemeListUseCase> provider;

    /**
     * Supplies the StoreThemeRepository whose store theme list is the one filtered.
     */
    private final Provider<StoreThemeRepository> themeRepositoryProvider;
    /**
     * Supplies the ThemeRepository whose theme names decide which store themes are removed.
     * Swapping it with the field above would still compile only if the types matched, and they do
     * not.
     */
    private final Provider<ThemeRepository> imageRepositoryProvider;

    /**
     * Supplies the SubscribeScheduler, the use case's third constructor argument.
     */
    private final Provider<SubscribeScheduler> threadExecutorProvider;
    /**
     * Supplies the ObserveScheduler, the use case's fourth constructor argument.
     */
    private final Provider<ObserveScheduler> postExecutionThreadProvider;

    public StoreThemeListUseCaseFactory(
            dagger.MembersInjector<StoreThemeListUseCase> provider,
            Provider<StoreThemeRepository> themeRepositoryProvider,
            Provider<ThemeRepository> imageRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        // Each assert applies only when the JVM runs with assertions enabled. Otherwise any of the
        // five arguments may be stored as null.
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
     * Static counterpart of the constructor, returning the factory typed as the Factory interface.
     */
    public static dagger.internal.Factory<StoreThemeListUseCase> create(
            dagger.MembersInjector<StoreThemeListUseCase> provider,
            Provider<StoreThemeRepository> themeRepositoryProvider,
            Provider<ThemeRepository> imageRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        return new StoreThemeListUseCaseFactory(provider, themeRepositoryProvider,
                imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public StoreThemeListUseCase get() {
        // Only delegates to the provide method.
        return provideStoreThemeListUseCase();
    }

    /**
     * Creates a fresh StoreThemeListUseCase on each call. The store theme repository comes first,
     * then the theme repository, as the constructor requires. Returns what MembersInjectors.injectMembers yields for it and
     * provider.
     */
    public StoreThemeListUseCase provideStoreThemeListUseCase() {
        return MembersInjectors.injectMembers(
                provider,
                new StoreThemeListUseCase(
                        themeRepositoryProvider.get(),
                        imageRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()));
    }
}
