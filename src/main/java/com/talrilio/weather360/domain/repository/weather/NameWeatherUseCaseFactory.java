/*
 * Supplies NameWeatherUseCase objects for dependency injection. get() leads to
 * provideNameWeatherUseCase, which reads the saved weather repository provider, then the subscribe
 * scheduler provider, then the observe scheduler provider. It builds a new use case and hands it
 * with the stored members injector to MembersInjectors.injectMembers. Nothing is kept between
 * calls, so each get() produces a separately constructed use case.
 */
package com.talrilio.weather360.domain.repository.weather;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

/**
 * Factory for {@link NameWeatherUseCase}
 */
public final class NameWeatherUseCaseFactory implements dagger.internal.Factory<NameWeatherUseCase> {
    /**
     * Named provider but typed as a MembersInjector. It is used only as the injector argument of
     * MembersInjectors.injectMembers.
     */
    private final dagger.MembersInjector<NameWeatherUseCase> provider;

    /**
     * Supplies the SavedWeatherRepository that resolves the string key.
     */
    private final Provider<SavedWeatherRepository> weatherRepositoryProvider;

    /**
     * Supplies the SubscribeScheduler, the second constructor argument.
     */
    private final Provider<SubscribeScheduler> threadExecutorProvider;

    /**
     * Supplies the ObserveScheduler, the third constructor argument.
     */
    private final Provider<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are stored and read through get() only at build time, so nothing is resolved when
     * the factory is constructed.
     */
    public NameWeatherUseCaseFactory(
            dagger.MembersInjector<NameWeatherUseCase> provider,
            Provider<SavedWeatherRepository> weatherRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        // These asserts run only when the JVM enables assertions. Without them a null argument is
        // stored silently.
        assert provider != null;
        this.provider = provider;
        assert weatherRepositoryProvider != null;
        this.weatherRepositoryProvider = weatherRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static wrapper around the constructor that returns the Factory interface type.
     */
    public static dagger.internal.Factory<NameWeatherUseCase> create(
            dagger.MembersInjector<NameWeatherUseCase> provider,
            Provider<SavedWeatherRepository> weatherRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        return new NameWeatherUseCaseFactory(provider, weatherRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public NameWeatherUseCase get() {
        // Factory contract method, which only delegates.
        return provideNameWeatherUseCase();
    }

    /**
     * A new NameWeatherUseCase is created on each call, then passed with provider to MembersInjectors.injectMembers, whose
     * result is returned.
     */
    public NameWeatherUseCase provideNameWeatherUseCase() {
        return MembersInjectors.injectMembers(
                provider,
                new NameWeatherUseCase(
                        weatherRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()
                )
        );
    }
}
