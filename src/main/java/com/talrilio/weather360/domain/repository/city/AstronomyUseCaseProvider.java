package com.talrilio.weather360.domain.repository.city;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public final class AstronomyUseCaseProvider implements b.a.b_2<AstronomyUseCase> {
  private final b.b_2<AstronomyUseCase> provider;
  private final e.a.a_2<SubscribeScheduler> subscribeSchedulerProvider;
  private final e.a.a_2<ObserveScheduler> observeSchedulerProvider;

  public AstronomyUseCaseProvider(b.b_2<AstronomyUseCase> provider,
      e.a.a_2<SubscribeScheduler> subscribeSchedulerProvider,
      e.a.a_2<ObserveScheduler> observeSchedulerProvider) {
    // These asserts run only with assertions enabled; otherwise a null scheduler provider fails
    // only once get() calls b() on it.
    assert provider != null;
    this.provider = provider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  /**
   * Each call builds a new AstronomyUseCase from the current b() results of both scheduler
   * providers, then passes it with provider to b.a.c_2.a.
   */
  public AstronomyUseCase get() {
    return b.a.c_2.a(provider,
        new AstronomyUseCase(subscribeSchedulerProvider.b(), observeSchedulerProvider.b()));
  }

  @Override
  public AstronomyUseCase b() {
    return get();
  }

  public static b.a.b_2<AstronomyUseCase> create(b.b_2<AstronomyUseCase> provider,
      e.a.a_2<SubscribeScheduler> subscribeSchedulerProvider,
      e.a.a_2<ObserveScheduler> observeSchedulerProvider) {
    return new AstronomyUseCaseProvider(provider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
