package com.talrilio.weather360.domain.repository.weather;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Factory for {@link CityWeatherUseCase}
 */
public final class CityWeatherUseCaseFactory implements b.a.b_2<CityWeatherUseCase> {
    private final b.b_2<CityWeatherUseCase> provider;

    private final a_2<SavedWeatherRepository> weatherRepositoryProvider;

    private final a_2<SubscribeScheduler> threadExecutorProvider;

    private final a_2<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are kept and read through b() only when a use case is built.
     */
    public CityWeatherUseCaseFactory(
            b.b_2<CityWeatherUseCase> provider,
            a_2<SavedWeatherRepository> weatherRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider surfaces
        // later as a NullPointerException in provideCityWeatherUseCase.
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
     * Static entry point that wraps the constructor, typed as the interface.
     */
    public static b.a.b_2<CityWeatherUseCase> create(
            b.b_2<CityWeatherUseCase> provider,
            a_2<SavedWeatherRepository> weatherRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        return new CityWeatherUseCaseFactory(provider, weatherRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Delegates so that both entry points build identically.
     */
    @Override
    public CityWeatherUseCase b() {
        return provideCityWeatherUseCase();
    }

    /**
     * Building into a local first behaves the same as the inline form in the sibling factories.
     * Java evaluates all arguments before calling c_2.a.
     */
    public CityWeatherUseCase provideCityWeatherUseCase() {
        CityWeatherUseCase useCase = new CityWeatherUseCase(weatherRepositoryProvider.b(),
                threadExecutorProvider.b(), postExecutionThreadProvider.b());
        return c_2.a(
                provider, useCase);
    }
}
