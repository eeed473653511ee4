/*
 * Wraps a dialog as a view click listener: each click passes the held dialog and the clicked view
 * to the static LocationsFragment.onDialogClick handler.
 */
package com.talrilio.weather360.ui.locations;

import android.app.Dialog;
import android.view.View;

final class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private DialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new DialogClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        LocationsFragment.onDialogClick(dialog, v);
    }
}
