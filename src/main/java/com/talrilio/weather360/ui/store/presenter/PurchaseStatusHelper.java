package com.talrilio.weather360.ui.store.presenter;

import com.talrilio.weather360.ui.store.BuyThemeActivity;

/**
 * Runs on every resume of the purchase screen: when billing already reports the shown theme as
 * bought (a purchase finished while the screen was away), the theme goes on to be installed.
 */
public final class PurchaseStatusHelper {

    private PurchaseStatusHelper() {
    }

    public static void checkStatus(BuyThemeActivity activity) {
        if (activity.isThemePurchased()) {
            activity.onProductPurchased(null, null);
        }
    }
}
