/*
 * Exposes BillingModule.provideBillingStore as a Factory. Each get() asks the module again, which
 * returns the same GOOGLE_PLAY constant. A null would raise a NullPointerException.
 */
package com.talrilio.weather360.di;

import com.anjlab.android.iab.v3.d_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingStoreFactory implements Factory<d_2> {

    private final BillingModule module;

    public BillingStoreFactory(BillingModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public d_2 get() {
        return provideBillingStoreType();
    }

    public static Factory<d_2> create(BillingModule module) {
        return new BillingStoreFactory(module);
    }

    public d_2 provideBillingStoreType() {
        return Preconditions.checkNotNull(this.module.provideBillingStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
