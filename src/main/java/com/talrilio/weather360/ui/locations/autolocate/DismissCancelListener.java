/*
 * Single shared cancel listener that does nothing. It is given to the services error dialog, so
 * cancelling that dialog has no further effect.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener {
  private static final DismissCancelListener INSTANCE = new DismissCancelListener();

  private DismissCancelListener() {
  }

  public static DialogInterface.OnCancelListener get() {
    return INSTANCE;
  }

  @Override
  public void onCancel(DialogInterface p0) {
  }
}
