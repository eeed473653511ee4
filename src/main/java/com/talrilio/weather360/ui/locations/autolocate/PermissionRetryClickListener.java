/*
 * Snackbar action from showPermissionRationale. A tap calls onRetryClicked, which asks for
 * location permission again.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.view.View;

final class PermissionRetryClickListener implements View.OnClickListener {
  private final AutoLocationDialog dialog;

  private PermissionRetryClickListener(AutoLocationDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AutoLocationDialog dialog) {
    return new PermissionRetryClickListener(dialog);
  }

  @Override
  public void onClick(View p0) {
    dialog.onRetryClicked(p0);
  }
}
