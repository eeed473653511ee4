/*
 * Dagger factory that, on each get, asks contextProvider for a Context and hands it to
 * LocationModule.provideReactiveLocation, so every get yields a new provider object.
 */
package com.talrilio.weather360;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class LocationModule_ProvideReactiveLocationFactory implements Factory<ReactiveLocationProvider> {
  private final LocationModule module;
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideReactiveLocationFactory(LocationModule module, Provider<Context> contextProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument surfaces
    // later, as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReactiveLocationProvider get() {  
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.provideReactiveLocation(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReactiveLocationProvider> create(LocationModule module, Provider<Context> contextProvider) {  
    return new LocationModule_ProvideReactiveLocationFactory(module, contextProvider);
  }
}
