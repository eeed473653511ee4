/*
 * Turns a ReactiveLocationProvider into a PlaceSearchRepository: get() resolves the provider and
 * passes the instance to ServiceModule.provideDeviceLocationRepository, returning what the module
 * builds. The factory keeps only the module and the provider, so the location source is looked up
 * again on every get().
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;
import javax.inject.Provider;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class LocationFactory implements Factory<PlaceSearchRepository> {
  private final ServiceModule module;
  /**
   * Read only inside get(); construction merely stores the provider.
   */
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  public LocationFactory(ServiceModule module,
      Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    assert module != null;
    this.module = module;
    assert reactiveLocationProvider != null;
    this.reactiveLocationProvider = reactiveLocationProvider;
  }

  public static Factory<PlaceSearchRepository> create(ServiceModule module,
      Provider<ReactiveLocationProvider> reactiveLocationProvider) {
    return new LocationFactory(module, reactiveLocationProvider);
  }

  /**
   * A null from provideDeviceLocationRepository() throws NullPointerException with Dagger's message.
   */
  @Override public PlaceSearchRepository get() {
    return Preconditions.checkNotNull(module.provideDeviceLocationRepository(reactiveLocationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
