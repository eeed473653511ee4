/*
 * Receives location-settings outcomes: enabled, disabled, or needing a user resolution described
 * by a Status.
 */
package com.talrilio.weather360.ui.intro.second;

import com.google.android.gms.common.api.Status;

public interface LocationServiceCallback {

  void onResolutionRequired(Status status);

  void onLocationEnabled();

  void onLocationDisabled();

}
