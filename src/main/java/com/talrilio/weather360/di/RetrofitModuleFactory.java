package com.talrilio.weather360.di;

import android.content.Context;

import okhttp3.w;
import retrofit2.l;

/**
 * Supplies l through ServiceModule.provideStoreRetrofit from a w and a Context. Each get() calls
 * both providers and the module method again, so no single l is kept here.
 */
public final class RetrofitModuleFactory implements b.a.b_2 {
    private final ServiceModule serviceModule;

    private final e.a.a_2<w> client;

    private final e.a.a_2<Context> context;

    public RetrofitModuleFactory(ServiceModule serviceModule, e.a.a_2<w> clientProvider, e.a.a_2<Context> contextProvider) {
        // These asserts are checked only when assertions are enabled.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert clientProvider != null;
        this.client = clientProvider;
        assert contextProvider != null;
        this.context = contextProvider;
    }


    public static b.a.b_2<l> create(ServiceModule serviceModule, e.a.a_2<w> clientProvider, e.a.a_2<Context> contextProvider) {
         return new RetrofitModuleFactory(serviceModule, clientProvider, contextProvider);
    }



    public l get() {
        // Arguments follow provideStoreRetrofit's parameter order. The message states that the
        // result must not be null.
        return b.a.d_2.a(serviceModule.provideStoreRetrofit(client.b(), context.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
