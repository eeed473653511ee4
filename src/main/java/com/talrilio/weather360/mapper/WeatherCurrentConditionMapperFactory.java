/*
 * Dagger factory for WeatherCurrentConditionMapper. It holds providers for the context and unit
 * formatter plus a members injector, and each get builds a new mapper from them and injects its
 * members.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.di2.UnitFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WeatherCurrentConditionMapperFactory implements Factory<WeatherCurrentConditionMapper> {
  private final MembersInjector<WeatherCurrentConditionMapper> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UnitFormatter> converterProvider;

  public WeatherCurrentConditionMapperFactory(
      MembersInjector<WeatherCurrentConditionMapper> membersInjector,
      Provider<Context> contextProvider,
      Provider<UnitFormatter> converterProvider
      ) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public WeatherCurrentConditionMapper get() {
    // The context is passed before the converter, matching the mapper constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WeatherCurrentConditionMapper(
            contextProvider.get(), converterProvider.get()
        ));
  }

  public static Factory<WeatherCurrentConditionMapper> create(
      MembersInjector<WeatherCurrentConditionMapper> membersInjector,
      Provider<Context> contextProvider,
      Provider<UnitFormatter> converterProvider
      ) {
    // create only forwards to the constructor and adds no checks of its own.
    return new WeatherCurrentConditionMapperFactory(
        membersInjector, contextProvider, converterProvider
    );
  }
}
