/*
 * Builds a default AdRequest with no extras; the Context argument is not read.
 */
package com.talrilio.weather360.di2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
  public static AdRequest buildRequest(Context applicationContext) {
    AdRequest.Builder builder = new AdRequest.Builder();
    return builder.build();
  }
}
