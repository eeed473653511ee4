// Stand-in for Play services' GoogleApiAvailability (getInstance a(), isGooglePlayServicesAvailable a(Context), getErrorString c(int)): the stand-ins are always present.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability a() {
        return INSTANCE;
    }

    /** The stand-ins of Play services ship with the app, so they are always available. */
    public int a(Context context) {
        // Always returns SUCCESS, unlike Play services, which checks the services installed on the
        // device and can report them missing, disabled or needing an update.
        return ConnectionResult.SUCCESS;
    }

    public String c(int errorCode) {
        switch (errorCode) {
            case ConnectionResult.SUCCESS:
                return "SUCCESS";
            case 1:
                return "SERVICE_MISSING";
            default:
                return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return getErrorDialog(activity, errorCode, requestCode, null);
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                 DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity)
                .setMessage(c(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
