package com.talrilio.weather360.domain.repository.weather;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Factory for {@link NameWeatherUseCase}
 */
public final class NameWeatherUseCaseFactory implements b.a.b_2<NameWeatherUseCase> {
    private final b.b_2<NameWeatherUseCase> provider;

    private final a_2<SavedWeatherRepository> weatherRepositoryProvider;

    private final a_2<SubscribeScheduler> threadExecutorProvider;

    private final a_2<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are stored and read through b() only at build time, so nothing is resolved when
     * the factory is constructed.
     */
    public NameWeatherUseCaseFactory(
            b.b_2<NameWeatherUseCase> provider,
            a_2<SavedWeatherRepository> weatherRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        // These checks run only when assertions are enabled. Without them a null provider is kept
        // and throws when a use case is built.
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
     * Static entry point that wraps the constructor and returns the interface type.
     */
    public static b.a.b_2<NameWeatherUseCase> create(
            b.b_2<NameWeatherUseCase> provider,
            a_2<SavedWeatherRepository> weatherRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        return new NameWeatherUseCaseFactory(provider, weatherRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Delegates so that both ways of getting a use case share a single construction path.
     */
    @Override
    public NameWeatherUseCase b() {
        return provideNameWeatherUseCase();
    }

    /**
     * A new NameWeatherUseCase is created on each call, then passed with provider to c_2.a, whose
     * result is returned.
     */
    public NameWeatherUseCase provideNameWeatherUseCase() {
        return c_2.a(
                provider,
                new NameWeatherUseCase(
                        weatherRepositoryProvider.b(),
                        threadExecutorProvider.b(),
                        postExecutionThreadProvider.b()
                )
        );
    }
}
