/*
 * Builds PlacePredictionUseCase instances for the injection graph. get() hands off to
 * provideUseCase, which calls get() on the repository, subscribe-scheduler and observe-scheduler
 * providers in that order. It then constructs a new use case from them and passes it, together
 * with the stored members injector, to MembersInjectors.injectMembers. No instance is kept between
 * calls, so each get() constructs a separate use case.
 */
package com.talrilio.weather360.domain.repository.place;

import dagger.internal.MembersInjectors;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import javax.inject.Provider;

/**
 * Factory for {@link PlacePredictionUseCase}
 */
public final class PlacePredictionUseCaseFactory implements dagger.internal.Factory<PlacePredictionUseCase> {
    /**
     * Named provider but typed as a MembersInjector. It is used only as the injector argument of
     * MembersInjectors.injectMembers.
     */
    private final dagger.MembersInjector<PlacePredictionUseCase> provider;

    private final Provider<PlaceSearchRepository> placeRepositoryProvider;

    /**
     * Yields the SubscribeScheduler, which becomes the second constructor argument of the use
     * case.
     */
    private final Provider<SubscribeScheduler> threadExecutorProvider;

    /**
     * Yields the ObserveScheduler, which becomes the third constructor argument of the use case.
     */
    private final Provider<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are stored and resolved through get() only when provideUseCase runs.
     */
    public PlacePredictionUseCaseFactory(
            dagger.MembersInjector<PlacePredictionUseCase> provider,
            Provider<PlaceSearchRepository> placeRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        // Each assert runs only when the JVM has assertions enabled. Without them, a null argument
        // is stored unchecked.
        assert provider != null;
        this.provider = provider;
        assert placeRepositoryProvider != null;
        this.placeRepositoryProvider = placeRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static counterpart of the constructor that returns the new instance typed as the Factory
     * interface.
     */
    public static dagger.internal.Factory<PlacePredictionUseCase> create(
            dagger.MembersInjector<PlacePredictionUseCase> provider,
            Provider<PlaceSearchRepository> placeRepositoryProvider,
            Provider<SubscribeScheduler> threadExecutorProvider,
            Provider<ObserveScheduler> postExecutionThreadProvider) {
        return new PlacePredictionUseCaseFactory(provider, placeRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public PlacePredictionUseCase get() {
        // Factory contract entry point, which only delegates to the provide method.
        return provideUseCase();
    }

    /**
     * Builds a new PlacePredictionUseCase on each call and returns the result of MembersInjectors.injectMembers for it and
     * provider.
     */
    public PlacePredictionUseCase provideUseCase() {
        return MembersInjectors.injectMembers(
                provider,
                new PlacePredictionUseCase(
                        placeRepositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()
                )
        );
    }
}
