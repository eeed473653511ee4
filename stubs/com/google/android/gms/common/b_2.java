// Stand-in for Play services' GoogleApiAvailability under its obfuscated name b_2 (getErrorDialog is a(...)).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public class b_2 extends GoogleApiAvailability {

    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    public Dialog a(Activity activity, int errorCode, int requestCode) {
        return getErrorDialog(activity, errorCode, requestCode);
    }

    public Dialog a(Activity activity, int errorCode, int requestCode,
                    DialogInterface.OnCancelListener cancelListener) {
        return getErrorDialog(activity, errorCode, requestCode, cancelListener);
    }
}
