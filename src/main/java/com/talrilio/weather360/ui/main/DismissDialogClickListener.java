/*
 * Click listener that only dismisses the dialog it was created with. MainActivity uses it for the
 * rating dialog's don't-show button.
 */
package com.talrilio.weather360.ui.main;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
  private final Dialog dialog;

  private DismissDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new DismissDialogClickListener(dialog);
  }

  @Override
  public void onClick(View p1) {
    dialog.dismiss();
  }
}
