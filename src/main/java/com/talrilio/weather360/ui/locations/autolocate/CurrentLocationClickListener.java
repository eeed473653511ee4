/*
 * Forwards a tap to onCurrentLocationClicked, which opens the place picker. onResume sets it on
 * the circle after a failed locate.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.view.View;

final class CurrentLocationClickListener implements View.OnClickListener {
  private final AutoLocationDialog dialog;

  private CurrentLocationClickListener(AutoLocationDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AutoLocationDialog dialog) {
    return new CurrentLocationClickListener(dialog);
  }

  @Override
  public void onClick(View p0) {
    dialog.onCurrentLocationClicked(p0);
  }
}
