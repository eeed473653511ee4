/*
 * Builds an OkHttpClient through ServiceModule.provideCachingHttpClient, feeding it a Context and
 * a PreferenceStoreImpl taken from their providers at the moment get() runs. The factory holds
 * only the module and the two providers and keeps no client itself, so each get() makes a new
 * module call.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class CachedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceStoreImpl> preferencesProvider;

  public CachedOkHttpClientFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<PreferenceStoreImpl> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static Factory<OkHttpClient> create(ServiceModule module,
      Provider<Context> contextProvider, Provider<PreferenceStoreImpl> preferencesProvider) {
    return new CachedOkHttpClientFactory(module, contextProvider, preferencesProvider);
  }

  /**
   * Both providers are resolved before the module call, context first; a null client throws
   * NullPointerException with Dagger's message.
   */
  @Override public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideCachingHttpClient(contextProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
