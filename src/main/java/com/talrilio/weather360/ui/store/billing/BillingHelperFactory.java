/*
 * Builds BillingHelper instances for Dagger from a context provider and a handler provider. Each
 * get asks both providers again and returns a new BillingHelper.
 */
package com.talrilio.weather360.ui.store.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.d_2;

public final class BillingHelperFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<d_2> handlerProvider;

    public BillingHelperFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<d_2> handlerProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, in newInstance.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    public static dagger.internal.Factory<BillingHelper> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<d_2> handlerProvider) {
        return new BillingHelperFactory(contextProvider, handlerProvider);
    }

    public BillingHelper newInstance() {
        return new BillingHelper(contextProvider.get(), handlerProvider.get());
    }

    @Override
    public Object get() {
        // The raw Factory type makes get return Object, so callers cast the result to
        // BillingHelper.
        return newInstance();
    }
}
