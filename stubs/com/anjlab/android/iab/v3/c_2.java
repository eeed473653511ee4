// Stand-in for the billing fork's BillingProcessor (c_2): no store here, so it answers unpaid (owns, lists and sells nothing) unless a test records a purchase.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class c_2 {

    /** BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE */
    static final int FAILED_TO_INITIALIZE_PURCHASE = 101;

    /** The store account's owned products: none, unless a test records one. */
    private static final Set<String> OWNED = Collections.synchronizedSet(new HashSet<String>());

    private a_2 handler;

    public c_2(Context context, d_2 store, String licenseKey, a_2 handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.handler != null) {
                this.handler.t_();
            }
        });
    }

    /** getPurchaseListingDetails: the store lists nothing. */
    public SkuDetails c(String productId) {
        return null;
    }

    /** purchase: no store takes the order, so it fails at once. */
    public boolean a(Activity activity, String productId) {
        if (handler != null) {
            handler.onBillingError(FAILED_TO_INITIALIZE_PURCHASE, null);
        }
        return false;
    }

    /** Nothing in the app calls this: only a test's own call records (or drops) a purchase. */
    public static void setPurchasedForTest(String productId, boolean owned) {
        if (owned) {
            OWNED.add(productId);
        } else {
            OWNED.remove(productId);
        }
    }

    public boolean isPurchased(String productId) {
        return OWNED.contains(productId);
    }

    /** handleActivityResult: no purchase flow ran, so no result is this processor's. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** release */
    public void c() {
        handler = null;
    }

    /** IBillingHandler: onBillingInitialized t_(), onPurchaseHistoryRestored s_(). */
    public interface a_2 {

        void onProductPurchased(String productId, TransactionDetails details);

        void s_();

        void onBillingError(int errorCode, Throwable error);

        void t_();
    }
}
