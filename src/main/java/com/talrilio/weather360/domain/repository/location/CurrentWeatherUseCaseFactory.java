/*
 * Supplies CurrentWeatherUseCase instances to Dagger. Each get() asks the two scheduler providers
 * and the repository provider for values, builds the use case, and hands it to the members
 * injector before returning it. No instance is stored, so get(), create() and createUseCase() each
 * return a separate object.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.repository2.WeatherRepository;

public final class CurrentWeatherUseCaseFactory implements dagger.internal.Factory<CurrentWeatherUseCase> {
  /**
   * Runs against each instance only after the constructor has finished, so members it sets see a
   * use case that already holds its repository.
   */
  private final dagger.MembersInjector<CurrentWeatherUseCase> membersInjector;

  private final javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider;

  private final javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider;

  private final javax.inject.Provider<WeatherRepository> repositoryProvider;

  public CurrentWeatherUseCaseFactory(
      dagger.MembersInjector<com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase> membersInjector,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider,
      javax.inject.Provider<WeatherRepository> repositoryProvider) {
    // These checks run only when assertions are enabled. Without them, a null argument is stored
    // and fails only later, when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CurrentWeatherUseCase get() {
    // Schedulers are passed before the repository to match this use case's constructor, which is
    // the reverse of the order in CitySearchUseCaseFactory. A change to the constructor's
    // parameters must be mirrored here. Every provider is queried on each call.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new CurrentWeatherUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static dagger.internal.Factory<CurrentWeatherUseCase> create(
      dagger.MembersInjector<com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase> membersInjector,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider,
      javax.inject.Provider<WeatherRepository> repositoryProvider) {
    // Returns the same kind of object as the constructor, with the same assertion checks.
    return new CurrentWeatherUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Delegates to get(), so every call constructs a new use case.
   */
  public CurrentWeatherUseCase createUseCase() {
    return get();
  }
}
