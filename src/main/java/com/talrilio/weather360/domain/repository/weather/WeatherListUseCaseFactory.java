package com.talrilio.weather360.domain.repository.weather;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Factory for {@link WeatherListUseCase}
 */
public final class WeatherListUseCaseFactory implements b.a.b_2<WeatherListUseCase> {
    private final b.b_2<WeatherListUseCase> provider;

    private final a_2<SavedWeatherRepository> weatherRepositoryProvider;

    private final a_2<SubscribeScheduler> threadExecutorProvider;

    private final a_2<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Dependencies are held as providers and read through b() only when a use case is built, not
     * here in the constructor.
     */
    public WeatherListUseCaseFactory(
            b.b_2<WeatherListUseCase> provider,
            a_2<SavedWeatherRepository> weatherRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and throws a NullPointerException when the first use case is built.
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
     * Static entry point. It wraps the constructor and exposes the result only through the
     * interface type.
     */
    public static b.a.b_2<WeatherListUseCase> create(
            b.b_2<WeatherListUseCase> provider,
            a_2<SavedWeatherRepository> weatherRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        return new WeatherListUseCaseFactory(provider, weatherRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Delegates so that the interface method and the named method always build the use case the
     * same way.
     */
    @Override
    public WeatherListUseCase b() {
        return provideWeatherListUseCase();
    }

    /**
     * Builds a new WeatherListUseCase on every call and returns the result of passing it, with
     * provider, to c_2.a.
     */
    public WeatherListUseCase provideWeatherListUseCase() {
        return c_2.a(
                provider,
                new WeatherListUseCase(
                        weatherRepositoryProvider.b(),
                        threadExecutorProvider.b(),
                        postExecutionThreadProvider.b()
                )
        );
    }
}
