// Stand-in for anjlab billing's SkuDetails (priceText is the field h).
package com.anjlab.android.iab.v3;

public final class SkuDetails {

    public final String h;

    SkuDetails(String priceText) {
        this.h = priceText;
    }
}
