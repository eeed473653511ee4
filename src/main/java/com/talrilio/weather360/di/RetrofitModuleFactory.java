package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies Retrofit through ServiceModule.provideStoreRetrofit from an OkHttpClient and a Context. Each get() calls
 * both providers and the module method again, so no single Retrofit is kept here.
 */
public final class RetrofitModuleFactory implements Factory<Retrofit> {
    private final ServiceModule serviceModule;

    private final Provider<OkHttpClient> client;

    private final Provider<Context> context;

    public RetrofitModuleFactory(ServiceModule serviceModule, Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
        // These asserts are checked only when assertions are enabled.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert clientProvider != null;
        this.client = clientProvider;
        assert contextProvider != null;
        this.context = contextProvider;
    }


    public static Factory<Retrofit> create(ServiceModule serviceModule, Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
         return new RetrofitModuleFactory(serviceModule, clientProvider, contextProvider);
    }



    public Retrofit get() {
        // Arguments follow provideStoreRetrofit's parameter order. The message states that the
        // result must not be null.
        return Preconditions.checkNotNull(serviceModule.provideStoreRetrofit(client.get(), context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
