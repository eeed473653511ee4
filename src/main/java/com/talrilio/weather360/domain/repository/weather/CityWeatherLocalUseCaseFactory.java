/*
 * Builds CityWeatherLocalUseCase objects for dependency injection. get() leads to
 * provideCityWeatherLocalUseCase, which calls get() on the widget repository provider, then the
 * subscribe scheduler provider, then the observe scheduler provider. It constructs a new use case
 * and passes it with the stored members injector to MembersInjectors.injectMembers. The factory
 * keeps no instance, so each get() constructs a new use case.
 */
package com.talrilio.weather360.domain.repository.weather;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

/**
 * Factory for {@link CityWeatherLocalUseCase}
 */
public final class CityWeatherLocalUseCaseFactory implements dagger.internal.Factory<CityWeatherLocalUseCase> {
    /**
     * Named provider but typed as a MembersInjector. It is used only as the injector argument of
     * MembersInjectors.injectMembers.
     */
    private final dagger.MembersInjector<CityWeatherLocalUseCase> provider;

    /**
     * Supplies the WidgetWeatherRepository that the use case asks for a city's weather.
     */
    private final Provider<WidgetWeatherRepository> localWeatherRepositoryProvider;

    /**
     * Supplies the SubscribeScheduler, the use case's second constructor argument.
     */
    private final Provider<SubscribeScheduler> threadExecutorProvider;

    /**
     * Supplies the ObserveScheduler, the use case's third constructor argument.
     */
    private final Provider<ObserveScheduler> postExecutionThreadProvider;

    /**
     * The widget repository provider is read through get() only at build time, as are the two
     * scheduler providers.
     */
    public CityWeatherLocalUseCaseFactory(
            dagger.MembersInjector<CityWeatherLocalUseCase> provider,
            Provider<WidgetWeatherRepository> localWeatherRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        // These asserts are checked only with JVM assertions enabled. Otherwise a null argument is
        // stored without complaint.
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
     * Static wrapper that creates the factory and returns it as the Factory interface.
     */
    public static dagger.internal.Factory<CityWeatherLocalUseCase> create(
            dagger.MembersInjector<CityWeatherLocalUseCase> provider,
            Provider<WidgetWeatherRepository> localWeatherRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        return new CityWeatherLocalUseCaseFactory(provider, localWeatherRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public CityWeatherLocalUseCase get() {
        // Satisfies the Factory contract by delegation alone.
        return provideCityWeatherLocalUseCase();
    }

    /**
     * Creates a fresh CityWeatherLocalUseCase per call and returns what MembersInjectors.injectMembers gives for it and
     * provider.
     */
    public CityWeatherLocalUseCase provideCityWeatherLocalUseCase() {
        return MembersInjectors.injectMembers(
                provider,
                new CityWeatherLocalUseCase(
                        localWeatherRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()
                )
        );
    }
}
