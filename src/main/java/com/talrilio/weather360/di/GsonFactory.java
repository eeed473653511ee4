/*
 * Supplies Gson by delegating each get() to ServiceModule.provideGson(), which takes no inputs. A
 * null from the module is turned into a NullPointerException with Dagger's message.
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class GsonFactory implements Factory<Gson> {
  private final ServiceModule module;

  public GsonFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Gson> create(ServiceModule module) {
    return new GsonFactory(module);
  }

  @Override public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
