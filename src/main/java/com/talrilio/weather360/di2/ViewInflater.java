/*
 * Inflates a layout using the parent's context for layout params, without attaching it to the
 * parent.
 */
package com.talrilio.weather360.di2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewInflater {
  public static View inflateView(ViewGroup parent, int resId) {
    return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
  }
}
