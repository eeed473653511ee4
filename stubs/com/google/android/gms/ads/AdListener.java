// Stand-in for Google Mobile Ads' AdListener (no ad service here): the callbacks the code overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
