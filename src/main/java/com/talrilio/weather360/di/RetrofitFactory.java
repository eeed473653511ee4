/*
 * Builds the Retrofit instance by resolving an OkHttpClient and a Context and passing both to
 * ServiceModule.provideGeocodeRetrofit. The OkHttpClient provider is the only network input here.
 * Which client it yields, plain or caching, is decided by whoever constructs this factory.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;
  private final Provider<OkHttpClient> okHttpProvider;
  private final Provider<Context> contextProvider;

  public RetrofitFactory(ServiceModule module, Provider<OkHttpClient> okHttpProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<Retrofit> create(ServiceModule module, Provider<OkHttpClient> okHttpProvider,
      Provider<Context> contextProvider) {
    return new RetrofitFactory(module, okHttpProvider, contextProvider);
  }

  /**
   * The client is resolved before the context, and a null Retrofit is rejected with
   * NullPointerException.
   */
  @Override public Retrofit get() {
    return Preconditions.checkNotNull(module.provideGeocodeRetrofit(okHttpProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
