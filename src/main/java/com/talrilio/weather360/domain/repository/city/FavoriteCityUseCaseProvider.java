/*
 * Dagger factory for FavoriteCityUseCase. It stores a members injector plus providers for both
 * schedulers and the AstronomyRepository. Each get call pulls fresh values from those providers,
 * constructs a new use case, and injects its members. Nothing is cached here, so singleton
 * behaviour, if any, comes from the providers passed in.
 */
package com.talrilio.weather360.domain.repository.city;

import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public final class FavoriteCityUseCaseProvider implements dagger.internal.Factory<FavoriteCityUseCase> {
  /**
   * Applied to each instance after construction, through
   * dagger.internal.MembersInjectors.injectMembers.
   */
  private final dagger.MembersInjector<FavoriteCityUseCase> provider;
  private final javax.inject.Provider<SubscribeScheduler> subscribeSchedulerProvider;
  private final javax.inject.Provider<ObserveScheduler> observeSchedulerProvider;
  private final javax.inject.Provider<AstronomyRepository> repositoryProvider;

  public FavoriteCityUseCaseProvider(dagger.MembersInjector<FavoriteCityUseCase> provider,
      javax.inject.Provider<SubscribeScheduler> subscribeSchedulerProvider,
      javax.inject.Provider<ObserveScheduler> observeSchedulerProvider,
      javax.inject.Provider<AstronomyRepository> repositoryProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails later, when get calls it.
    assert provider != null;
    this.provider = provider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new FavoriteCityUseCase per call, taking get() from each provider in constructor order:
   * subscribe scheduler, observe scheduler, repository.
   */
  public FavoriteCityUseCase get() {
    // Provider get() calls happen before the constructor runs, so a failing provider leaves no
    // half-built use case.
    return dagger.internal.MembersInjectors.injectMembers(provider,
        new FavoriteCityUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static shortcut to the constructor, taking the same four arguments in the same order.
   */
  public static dagger.internal.Factory<FavoriteCityUseCase> create(dagger.MembersInjector<FavoriteCityUseCase> provider,
      javax.inject.Provider<SubscribeScheduler> subscribeSchedulerProvider,
      javax.inject.Provider<ObserveScheduler> observeSchedulerProvider,
      javax.inject.Provider<AstronomyRepository> repositoryProvider) {
    return new FavoriteCityUseCaseProvider(provider, subscribeSchedulerProvider, observeSchedulerProvider, repositoryProvider);
  }
}
