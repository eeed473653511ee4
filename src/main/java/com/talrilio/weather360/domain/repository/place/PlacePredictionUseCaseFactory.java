package com.talrilio.weather360.domain.repository.place;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Factory for {@link PlacePredictionUseCase}
 */
public final class PlacePredictionUseCaseFactory implements b.a.b_2<PlacePredictionUseCase> {
    private final b.b_2<PlacePredictionUseCase> provider;

    private final a_2<PlaceSearchRepository> placeRepositoryProvider;

    private final a_2<SubscribeScheduler> threadExecutorProvider;

    private final a_2<ObserveScheduler> postExecutionThreadProvider;

    /**
     * Providers are stored and resolved through b() only when provideUseCase runs.
     */
    public PlacePredictionUseCaseFactory(
            b.b_2<PlacePredictionUseCase> provider,
            a_2<PlaceSearchRepository> placeRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        // These checks run only when assertions are enabled. Without them a null provider fails
        // later, on the first build.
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
     * Static entry point wrapping the constructor, returned as the interface type.
     */
    public static b.a.b_2<PlacePredictionUseCase> create(
            b.b_2<PlacePredictionUseCase> provider,
            a_2<PlaceSearchRepository> placeRepositoryProvider,
            a_2<SubscribeScheduler> threadExecutorProvider,
            a_2<ObserveScheduler> postExecutionThreadProvider) {
        return new PlacePredictionUseCaseFactory(provider, placeRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Delegates so that both entry points share one construction path.
     */
    @Override
    public PlacePredictionUseCase b() {
        return provideUseCase();
    }

    /**
     * Builds a new PlacePredictionUseCase on each call and returns the result of c_2.a for it and
     * provider.
     */
    public PlacePredictionUseCase provideUseCase() {
        return c_2.a(
                provider,
                new PlacePredictionUseCase(
                        placeRepositoryProvider.b(),
                        threadExecutorProvider.b(),
                        postExecutionThreadProvider.b()
                )
        );
    }
}
