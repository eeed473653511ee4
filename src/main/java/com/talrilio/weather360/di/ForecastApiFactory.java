/*
 * Produces a GeocodeService from a Retrofit instance: get() first resolves the Retrofit provider,
 * then passes it to ServiceModule.provideGeocodeApi and returns the non-null result.
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.talrilio.forecastapi.GeocodeService;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ForecastApiFactory implements Factory<GeocodeService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ForecastApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<GeocodeService> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ForecastApiFactory(module, retrofitProvider);
  }

  /**
   * The Retrofit is fetched from its provider on each call; a null GeocodeService from the module
   * raises NullPointerException rather than being returned.
   */
  @Override public GeocodeService get() {
    return Preconditions.checkNotNull(module.provideGeocodeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
