/*
 * Supplies a plain OkHttpClient from ServiceModule.createHttpClient(), which takes no Context or
 * preferences, unlike the caching client factory. Null results throw NullPointerException.
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  public OkHttpClientFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OkHttpClient> create(ServiceModule module) {
    return new OkHttpClientFactory(module);
  }

  @Override public OkHttpClient get() {
    return Preconditions.checkNotNull(module.createHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
