/*
 * Set on the circle by showError. A tap calls onPickPlaceClicked, which opens the place picker so
 * the user can choose a location by hand.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.view.View;

final class PlacePickerClickListener implements View.OnClickListener {
  private final AutoLocationDialog dialog;

  private PlacePickerClickListener(AutoLocationDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AutoLocationDialog dialog) {
    return new PlacePickerClickListener(dialog);
  }

  @Override
  public void onClick(View p0) {
    dialog.onPickPlaceClicked(p0);
  }
}
