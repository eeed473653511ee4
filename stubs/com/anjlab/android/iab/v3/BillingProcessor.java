// Stand-in for anjlab billing's BillingProcessor under its real name: the handler type (IBillingHandler = c_2.a_2).
package com.anjlab.android.iab.v3;

public final class BillingProcessor {

    private BillingProcessor() {
    }

    public interface IBillingHandler extends c_2.a_2 {
    }
}
