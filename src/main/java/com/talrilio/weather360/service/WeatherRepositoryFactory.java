/*
 * Factory that builds a PreferenceStore on each get. It pulls a SystemConfig, a Context and a Gson
 * from their providers and passes them to ServiceModule.provideWeatherRepository, which returns a
 * new PreferenceStoreImpl. A null result throws NullPointerException with the given message.
 */
package com.talrilio.weather360.service;

import android.content.Context;

import com.google.gson.Gson;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.SystemConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory<PreferenceStore> {
  private final ServiceModule module;
  private final Provider<SystemConfig> systemConfigProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Each assert guards one argument, but only when assertions are enabled; with them off, a null
   * provider is stored and fails on the first get.
   */
  public WeatherRepositoryFactory(ServiceModule module, Provider<SystemConfig> systemConfigProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert systemConfigProvider != null;
    this.systemConfigProvider = systemConfigProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override 
  public PreferenceStore get() {  
    // The providers are called in parameter order: systemConfig, then context, then gson. Each get
    // builds a separate PreferenceStoreImpl.
    return Preconditions.checkNotNull(
        module.provideWeatherRepository(systemConfigProvider.get(), contextProvider.get(), gsonProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(ServiceModule module, Provider<SystemConfig> systemConfigProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    return new WeatherRepositoryFactory(module, systemConfigProvider, contextProvider, gsonProvider);
  }
}
