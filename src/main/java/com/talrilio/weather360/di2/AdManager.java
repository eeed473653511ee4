/*
 * Wraps one interstitial ad for a show-and-dismiss cycle. load() creates the ad, attaches a
 * listener and requests it, and show() displays it if loaded. The DismissListener is told at most
 * once when the cycle ends. release() notifies and then clears both the listener and the ad, so
 * later releases do nothing.
 */
package com.talrilio.weather360.di2;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import timber.log.Timber;

public class AdManager {

  private DismissListener listener;
  private InterstitialAd     interstitialAd;

  public AdManager(DismissListener listener) {
    this.listener = listener;
  }

  private String describeError(int errorCode) {
    String description = "unknown error";
    switch (errorCode) {
      case AdRequest.ERROR_CODE_INTERNAL_ERROR:
        description = "internal error";
        break;
      case AdRequest.ERROR_CODE_INVALID_REQUEST:
        description = "invalid request";
        break;
      case AdRequest.ERROR_CODE_NETWORK_ERROR:
        description = "network Error";
        break;
      case AdRequest.ERROR_CODE_NO_FILL:
        description = "no fill";
        break;
    }
    return description;
  }

  /**
   * Runs only while a listener is set; clearing it makes repeated calls from show() and onAdClosed
   * no-ops.
   */
  private void release() {
    if (listener != null) {
      listener.onDismissed();
      listener = null;
      interstitialAd = null;
    }
  }

  /**
   * If the ad is not loaded yet, or show() throws, the cycle ends at once through release() so the
   * listener still hears about it.
   */
  public void show() {
    if (interstitialAd.isLoaded()) {
      try {
        interstitialAd.show();
        return;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    release();
  }

  public void load(Context applicationContext, String adUnitId) {
    interstitialAd = new InterstitialAd(applicationContext.getApplicationContext());
    interstitialAd.setAdUnitId(adUnitId);
    interstitialAd.setAdListener(new AdListener() {
      @Override public void onAdClosed() {
        release();
      }

      @Override public void onAdFailedToLoad(int errorCode) {
        // Load failures are only logged; the listener is not notified here.
        Timber.e("onAdFailedToLoad : %s", String.format("onAdFailedToLoad (%s)", describeError(errorCode)));
      }


    });
    AdRequest adRequest = AdRequestFactory.buildRequest(applicationContext.getApplicationContext());
    interstitialAd.loadAd(adRequest);
  }


  public interface DismissListener {
    void onDismissed();
  }
}
