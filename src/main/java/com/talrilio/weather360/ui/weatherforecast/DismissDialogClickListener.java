/*
 * Click listener that dismisses the dialog it was created with. The private constructor forces
 * callers through create, which returns it as a plain View.OnClickListener.
 */
package com.talrilio.weather360.ui.weatherforecast;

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
    public void onClick(View view) {
        dialog.dismiss();
    }

}
