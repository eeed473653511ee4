/*
 * Click listener for the rating dialog's rate button. It passes its dialog and the clicked view to
 * MainActivity.onRateAppClicked, which dismisses the dialog and opens the store.
 */
package com.talrilio.weather360.ui.main;

import android.app.Dialog;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {
  private final MainActivity activity;
  private final Dialog dialog;

  private RateAppClickListener(MainActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(MainActivity activity, Dialog dialog) {
    return new RateAppClickListener(activity, dialog);
  }

  @Override
  public void onClick(View p1) {
    activity.onRateAppClicked(dialog, p1);
  }
}
