/*
 * Supplies WeatherWithAstronomyUseCase instances to Dagger. Each get() takes values from four
 * providers, two repositories and two schedulers, constructs the use case, and passes it through
 * the members injector before returning it. No instance is cached, so get(), create() and
 * createUseCase() each return a distinct object.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;

public final class WeatherWithAstronomyUseCaseFactory
    implements dagger.internal.Factory<WeatherWithAstronomyUseCase> {
  /**
   * Used in get() only after construction, so any members it injects are set on a use case that
   * already holds both repositories.
   */
  private final dagger.MembersInjector<WeatherWithAstronomyUseCase> membersInjector;

  /**
   * Supplies the repository whose saved weather list the use case walks. It is asked once per
   * get().
   */
  private final javax.inject.Provider<SavedWeatherRepository> weatherListRepositoryProvider;

  private final javax.inject.Provider<SubscribeScheduler> threadExecutorProvider;

  private final javax.inject.Provider<ObserveScheduler> postExecutionThreadProvider;

  /**
   * Supplies the repository used for the astronomy lookup of each city. It is fetched on every
   * get() call.
   */
  private final javax.inject.Provider<AstronomyRepository> astronomyRepositoryProvider;

  public WeatherWithAstronomyUseCaseFactory(
      dagger.MembersInjector<WeatherWithAstronomyUseCase> membersInjector,
      javax.inject.Provider<SavedWeatherRepository> weatherListRepositoryProvider,
      javax.inject.Provider<SubscribeScheduler> threadExecutorProvider,
      javax.inject.Provider<ObserveScheduler> postExecutionThreadProvider,
      javax.inject.Provider<AstronomyRepository> astronomyRepositoryProvider) {
    // These checks run only when assertions are enabled. Without them, a null provider is stored
    // and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert weatherListRepositoryProvider != null;
    this.weatherListRepositoryProvider = weatherListRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert astronomyRepositoryProvider != null;
    this.astronomyRepositoryProvider = astronomyRepositoryProvider;
  }

  @Override
  public WeatherWithAstronomyUseCase get() {
    // Values follow the constructor's order exactly: saved-weather repository, subscribe
    // scheduler, observe scheduler, astronomy repository. The two repositories sit at opposite
    // ends, so reordering the constructor's parameters without changing this call would break the
    // build.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new WeatherWithAstronomyUseCase(
            weatherListRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            astronomyRepositoryProvider.get()));
  }

  public static dagger.internal.Factory<WeatherWithAstronomyUseCase> create(
      dagger.MembersInjector<WeatherWithAstronomyUseCase> membersInjector,
      javax.inject.Provider<SavedWeatherRepository> weatherListRepositoryProvider,
      javax.inject.Provider<SubscribeScheduler> threadExecutorProvider,
      javax.inject.Provider<ObserveScheduler> postExecutionThreadProvider,
      javax.inject.Provider<AstronomyRepository> astronomyRepositoryProvider) {
    // Returns the same kind of object as the constructor, with the same assertion checks on all
    // five arguments.
    return new WeatherWithAstronomyUseCaseFactory(
        membersInjector,
        weatherListRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        astronomyRepositoryProvider);
  }

  /**
   * Delegates to get(), so every call constructs a new use case.
   */
  public WeatherWithAstronomyUseCase createUseCase() {
    return get();
  }
}
