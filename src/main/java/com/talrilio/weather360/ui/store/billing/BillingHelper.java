/*
 * Wraps a billing processor for the theme store. The constructor stores the context, the handler
 * and the license key, and initialize creates the processor. Until initialize runs, purchase does
 * nothing, and isPurchased and handleActivityResult return false. release calls c() on the
 * processor when one exists. getPrice returns the localized free-download text for every sku.
 */
package com.talrilio.weather360.ui.store.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.anjlab.android.iab.v3.c_2;
import com.anjlab.android.iab.v3.d_2;
import com.talrilio.weatherwiz.R;

public class BillingHelper {

    private final d_2 billingHandler;

    private final String licenseKey;

    private final Context context;

    private c_2 billingProcessor = null;

    public BillingHelper(Context context, d_2 scope) {
        billingHandler = scope;
        // Read once at construction; getString throws Resources.NotFoundException if the resource
        // is absent.
        licenseKey = context.getResources().getString(R.string.market_license_key);
        this.context = context;
    }

    public String getPrice(String sku) {

        String result = "";

        // Every theme is currently offered as a free download.
        boolean isFreeTheme = sku.equals("0") || true;

        if (isFreeTheme) {
            result = context.getResources().getString(R.string.free_download);

        } else if (billingProcessor != null) {

            timber.log.Timber.d("Request for %s", billingProcessor.c(sku));
            if (billingProcessor.c(sku) != null)
                result = billingProcessor.c(sku).h;
        }

        return result;
    }

    /**
     * A free theme is downloaded without billing; any other needs a purchase.
     */
    public boolean isFreeTheme(String sku) {
        // Checks only the sku value, so "0" counts as free and any other value does not; a null
        // sku throws NullPointerException.
        return sku.equals("0");
    }

    public void release() {

        if (billingProcessor != null) {
            billingProcessor.c();
        }
    }

    public void purchase(Activity activity, String sku) {

        if (billingProcessor != null)
            billingProcessor.a(activity, sku);
    }

    public void initialize(c_2.a_2 listener) {
        billingProcessor = new c_2(context, billingHandler, licenseKey, listener);
    }

    /**
     * False until initialize() runs, and whenever billing does not report the product as bought.
     */
    public boolean isPurchased(String sku) {
        return billingProcessor != null && billingProcessor.isPurchased(sku);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false before initialize, so the caller treats the result as not handled here.
        return billingProcessor != null && billingProcessor.a(requestCode, resultCode, data);
    }

}
