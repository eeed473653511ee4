/*
 * Dagger factory for WeatherViewModelMapper. It keeps providers for the context, unit formatter
 * and astronomy repository along with a members injector, and get combines them into a new,
 * injected mapper on every call. create forwards to the constructor without extra logic.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.di2.UnitFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WeatherViewModelMapperFactory implements Factory<WeatherViewModelMapper> {
  private final MembersInjector<WeatherViewModelMapper> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UnitFormatter> converterProvider;

  private final Provider<AstronomyRepository> dayTimeCheckerProvider;

  public WeatherViewModelMapperFactory(
      MembersInjector<WeatherViewModelMapper> membersInjector,
      Provider<Context> contextProvider,
      Provider<UnitFormatter> converterProvider,
      Provider<AstronomyRepository> dayTimeCheckerProvider) {
    // Each assert guards its argument only when assertions are enabled. With them off, a null
    // provider causes a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert dayTimeCheckerProvider != null;
    this.dayTimeCheckerProvider = dayTimeCheckerProvider;
  }

  @Override
  public WeatherViewModelMapper get() {
    // The arguments follow the mapper constructor order: context, converter, then the astronomy
    // repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WeatherViewModelMapper(
            contextProvider.get(), converterProvider.get(), dayTimeCheckerProvider.get()));
  }

  public static Factory<WeatherViewModelMapper> create(
      MembersInjector<WeatherViewModelMapper> membersInjector,
      Provider<Context> contextProvider,
      Provider<UnitFormatter> converterProvider,
      Provider<AstronomyRepository> dayTimeCheckerProvider) {
    return new WeatherViewModelMapperFactory(
        membersInjector, contextProvider, converterProvider, dayTimeCheckerProvider);
  }
}
