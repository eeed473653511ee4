/*
 * Produces a ThemeService by resolving the Retrofit provider and handing that instance to
 * ServiceModule.provideStoreApi on each get().
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.talrilio.forecastapi.ThemeService;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Holds only the module and the Retrofit provider, both asserted non-null at construction when
 * assertions are enabled.
 */
public final class ForecastClientFactory implements Factory<ThemeService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ForecastClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<ThemeService> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ForecastClientFactory(module, retrofitProvider);
  }

  /**
   * A null from provideStoreApi becomes a NullPointerException.
   */
  @Override public ThemeService get() {
    return Preconditions.checkNotNull(module.provideStoreApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
