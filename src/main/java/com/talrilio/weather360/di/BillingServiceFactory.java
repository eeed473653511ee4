/*
 * Builds a BillingService on each get() by pulling a Context from its provider and handing it to
 * AppModule.provideBillingService. A null result throws a NullPointerException. Nothing is cached,
 * so every call yields a new BillingServiceImpl.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.weather360.service.bitmap.BillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingServiceFactory implements Factory<BillingService> {

    private final AppModule appModule;
    private final Provider<Context> context;

    public BillingServiceFactory(AppModule appModule, Provider<Context> context) {
        // These asserts run only when assertions are enabled.
        assert appModule != null;
        this.appModule = appModule;
        assert context != null;
        this.context = context;
    }

    @Override
    public BillingService get() {
        return provideBillingService();
    }

    public static Factory<BillingService> create(AppModule appModule, Provider<Context> context) {
        return new BillingServiceFactory(appModule, context);
    }

    public BillingService provideBillingService() {
        // The context provider is read afresh on every call, before the module method runs.
        return Preconditions.checkNotNull(this.appModule.provideBillingService(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
