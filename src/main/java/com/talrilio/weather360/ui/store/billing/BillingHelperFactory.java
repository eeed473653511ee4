package com.talrilio.weather360.ui.store.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.d_2;

public final class BillingHelperFactory implements b.a.b_2 {

    private final e.a.a_2<Context> contextProvider;
    private final e.a.a_2<d_2> handlerProvider;

    public BillingHelperFactory(e.a.a_2<Context> contextProvider, e.a.a_2<d_2> handlerProvider) {
        // Java asserts run only when enabled, so otherwise a null provider is stored and fails
        // later in newInstance().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    public static b.a.b_2<BillingHelper> create(e.a.a_2<Context> contextProvider, e.a.a_2<d_2> handlerProvider) {
        return new BillingHelperFactory(contextProvider, handlerProvider);
    }

    /**
     * Each call builds a new BillingHelper from fresh provider values.
     */
    public BillingHelper newInstance() {
        return new BillingHelper(contextProvider.b(), handlerProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
