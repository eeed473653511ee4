package com.talrilio.weather360.domain.repository.city;

import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public final class FavoriteCityUseCaseProvider implements b.a.b_2<FavoriteCityUseCase> {
  private final b.b_2<FavoriteCityUseCase> provider;
  private final e.a.a_2<SubscribeScheduler> subscribeSchedulerProvider;
  private final e.a.a_2<ObserveScheduler> observeSchedulerProvider;
  private final e.a.a_2<AstronomyRepository> repositoryProvider;

  public FavoriteCityUseCaseProvider(b.b_2<FavoriteCityUseCase> provider,
      e.a.a_2<SubscribeScheduler> subscribeSchedulerProvider,
      e.a.a_2<ObserveScheduler> observeSchedulerProvider,
      e.a.a_2<AstronomyRepository> repositoryProvider) {
    // Asserts run only with assertions enabled; otherwise a null scheduler or repository provider
    // surfaces as a NullPointerException in get().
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
   * Builds a new FavoriteCityUseCase per call, taking b() from each provider in constructor order:
   * subscribe scheduler, observe scheduler, repository.
   */
  public FavoriteCityUseCase get() {
    return b.a.c_2.a(provider,
        new FavoriteCityUseCase(subscribeSchedulerProvider.b(), observeSchedulerProvider.b(), repositoryProvider.b()));
  }

  @Override
  public FavoriteCityUseCase b() {
    return get();
  }

  /**
   * Same as calling the constructor with these four arguments.
   */
  public static b.a.b_2<FavoriteCityUseCase> create(b.b_2<FavoriteCityUseCase> provider,
      e.a.a_2<SubscribeScheduler> subscribeSchedulerProvider,
      e.a.a_2<ObserveScheduler> observeSchedulerProvider,
      e.a.a_2<AstronomyRepository> repositoryProvider) {
    return new FavoriteCityUseCaseProvider(provider, subscribeSchedulerProvider, observeSchedulerProvider, repositoryProvider);
  }
}
