package com.talrilio.weather360.domain.repository.city;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public final class AstronomyUseCaseProvider implements dagger.internal.Factory<AstronomyUseCase> {
  private final dagger.MembersInjector<AstronomyUseCase> provider;
  private final javax.inject.Provider<SubscribeScheduler> subscribeSchedulerProvider;
  private final javax.inject.Provider<ObserveScheduler> observeSchedulerProvider;

  public AstronomyUseCaseProvider(dagger.MembersInjector<AstronomyUseCase> provider,
      javax.inject.Provider<SubscribeScheduler> subscribeSchedulerProvider,
      javax.inject.Provider<ObserveScheduler> observeSchedulerProvider) {
    // These asserts run only with assertions enabled; otherwise a null scheduler provider fails
    // only once get() calls get() on it.
    assert provider != null;
    this.provider = provider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  /**
   * Each call builds a new AstronomyUseCase from the current get() results of both scheduler
   * providers, then passes it with provider to dagger.internal.MembersInjectors.injectMembers.
   */
  public AstronomyUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider,
        new AstronomyUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get()));
  }

  public static dagger.internal.Factory<AstronomyUseCase> create(dagger.MembersInjector<AstronomyUseCase> provider,
      javax.inject.Provider<SubscribeScheduler> subscribeSchedulerProvider,
      javax.inject.Provider<ObserveScheduler> observeSchedulerProvider) {
    return new AstronomyUseCaseProvider(provider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
