package com.talrilio.weather360.domain.repository.weather;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Factory for {@link CityWeatherLocalUseCase}
 */
public final class CityWeatherLocalUseCaseFactory implements b.a.b_2<CityWeatherLocalUseCase> {
    private final b.b_2<CityWeatherLocalUseCase> provider;

    private final a_2<WidgetWeatherRepository> localWeatherRepositoryProvider;

    private final a_2<SubscribeScheduler> threadExecutorProvider;

    private final a_2<ObserveScheduler> postExecutionThreadProvider;

    /**
     * The widget repository provider is read through b() only at build time, as are the two
     * scheduler providers.
     */
    public CityWeatherLocalUseCaseFactory(
            b.b_2<CityWeatherLocalUseCase> provider,
            a_2<WidgetWeatherRepository> localWeatherRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and throws once a use case is built.
        assert provider != null;
        this.provider = provider;
        assert localWeatherRepositoryProvider != null;
        this.localWeatherRepositoryProvider = localWeatherRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static entry point that wraps the constructor and returns the interface type.
     */
    public static b.a.b_2<CityWeatherLocalUseCase> create(
            b.b_2<CityWeatherLocalUseCase> provider,
            a_2<WidgetWeatherRepository> localWeatherRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        return new CityWeatherLocalUseCaseFactory(provider, localWeatherRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Delegates so that both entry points produce the use case the same way.
     */
    @Override
    public CityWeatherLocalUseCase b() {
        return provideCityWeatherLocalUseCase();
    }

    /**
     * Creates a fresh CityWeatherLocalUseCase per call and returns what c_2.a gives for it and
     * provider.
     */
    public CityWeatherLocalUseCase provideCityWeatherLocalUseCase() {
        return c_2.a(
                provider,
                new CityWeatherLocalUseCase(
                        localWeatherRepositoryProvider.b(),
                        threadExecutorProvider.b(),
                        postExecutionThreadProvider.b()
                )
        );
    }
}
