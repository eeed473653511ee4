/*
 * Produces WeatherListUseCase objects for the injection graph. get() calls
 * provideWeatherListUseCase, which resolves the saved weather repository, subscribe scheduler and
 * observe scheduler providers in that order. It constructs a new use case and runs it through
 * MembersInjectors.injectMembers with the stored members injector. The factory caches nothing, so
 * every get() yields a new use case.
 */
package com.talrilio.weather360.domain.repository.weather;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

/**
 * Factory for {@link WeatherListUseCase}
 */
public final class WeatherListUseCaseFactory implements dagger.internal.Factory<WeatherListUseCase> {
    /**
     * Although called provider, this is a MembersInjector, and its only use is as the injector
     * argument of MembersInjectors.injectMembers.
     */
    private final dagger.MembersInjector<WeatherListUseCase> provider;

    /**
     * Supplies the SavedWeatherRepository that the use case reads the full list from.
     */
    private final Provider<SavedWeatherRepository> weatherRepositoryProvider;

    /**
     * Supplies the SubscribeScheduler, the use case's second constructor argument.
     */
    private final Provider<SubscribeScheduler> threadExecutorProvider;

    /**
     * Supplies the ObserveScheduler, the use case's third constructor argument.
     */
    private final Provider<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Dependencies are held as providers and read through get() only when a use case is built, not
     * here in the constructor.
     */
    public WeatherListUseCaseFactory(
            dagger.MembersInjector<WeatherListUseCase> provider,
            Provider<SavedWeatherRepository> weatherRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        // Enforced only with JVM assertions enabled. Otherwise null arguments are stored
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
     * Static wrapper creating the factory and returning it as the Factory interface.
     */
    public static dagger.internal.Factory<WeatherListUseCase> create(
            dagger.MembersInjector<WeatherListUseCase> provider,
            Provider<SavedWeatherRepository> weatherRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        return new WeatherListUseCaseFactory(provider, weatherRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public WeatherListUseCase get() {
        // Delegates to the provide method to meet the Factory contract.
        return provideWeatherListUseCase();
    }

    /**
     * Builds a new WeatherListUseCase on every call and returns the result of passing it, with
     * provider, to MembersInjectors.injectMembers.
     */
    public WeatherListUseCase provideWeatherListUseCase() {
        return MembersInjectors.injectMembers(
                provider,
                new WeatherListUseCase(
                        weatherRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()
                )
        );
    }
}
