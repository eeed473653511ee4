/*
 * Provides CityWeatherUseCase objects to the injection graph. get() calls
 * provideCityWeatherUseCase, which resolves the saved weather repository and both scheduler
 * providers and builds a new use case. It then passes that use case with the stored members
 * injector to MembersInjectors.injectMembers. No instance is cached, so every get() yields a
 * separately built use case.
 */
package com.talrilio.weather360.domain.repository.weather;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

/**
 * Factory for {@link CityWeatherUseCase}
 */
public final class CityWeatherUseCaseFactory implements dagger.internal.Factory<CityWeatherUseCase> {
    /**
     * Holds the MembersInjector despite the name. Its only use is as the injector argument of
     * MembersInjectors.injectMembers.
     */
    private final dagger.MembersInjector<CityWeatherUseCase> provider;

    /**
     * Supplies the SavedWeatherRepository that the use case queries for a city.
     */
    private final Provider<SavedWeatherRepository> weatherRepositoryProvider;

    /**
     * Supplies the SubscribeScheduler, the use case's second constructor argument.
     */
    private final Provider<SubscribeScheduler> threadExecutorProvider;

    private final Provider<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are kept and read through get() only when a use case is built.
     */
    public CityWeatherUseCaseFactory(
            dagger.MembersInjector<CityWeatherUseCase> provider,
            Provider<SavedWeatherRepository> weatherRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        // Checked only when JVM assertions are enabled. Otherwise null arguments are stored
        // unchecked.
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
     * Static wrapper returning a new factory typed as the Factory interface.
     */
    public static dagger.internal.Factory<CityWeatherUseCase> create(
            dagger.MembersInjector<CityWeatherUseCase> provider,
            Provider<SavedWeatherRepository> weatherRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        return new CityWeatherUseCaseFactory(provider, weatherRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public CityWeatherUseCase get() {
        // Entry point required by the Factory interface, which only delegates.
        return provideCityWeatherUseCase();
    }

    /**
     * Building into a local first behaves the same as the inline form in the sibling factories.
     * Java evaluates all arguments before calling MembersInjectors.injectMembers.
     */
    public CityWeatherUseCase provideCityWeatherUseCase() {
        // The three get() calls run left to right, repository first, then the subscribe scheduler,
        // then the observe scheduler, once each per build.
        CityWeatherUseCase useCase = new CityWeatherUseCase(weatherRepositoryProvider.get(),
                threadExecutorProvider.get(), postExecutionThreadProvider.get());
        return MembersInjectors.injectMembers(
                provider, useCase);
    }
}
