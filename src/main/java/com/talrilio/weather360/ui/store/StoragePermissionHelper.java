/*
 * Gates theme loading on write-external-storage permission. If the permission is held, loadTheme
 * runs at once; otherwise it is requested with code 2, and the result runs loadTheme only when it
 * is granted.
 */
package com.talrilio.weather360.ui.store;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper
{
    private static final String[] STORAGE_PERMISSIONS = { "android.permission.WRITE_EXTERNAL_STORAGE" };

    static void checkStoragePermission(BuyThemeActivity activity)
    {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS))
        {
            activity.loadTheme();
        }
        else
        {
            // Request code 2 identifies the storage permission request
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 2);
        }
    }

    static void handlePermissionResult(BuyThemeActivity activity, int requestCode, int[] grantResults)
    {
        switch (requestCode)
        {
            case 2:
                // Proceeds only when every grant result succeeds and either the target SDK is 23
                // or higher or the permission is now held; a denial does nothing.
                if (((PermissionUtils.getTargetSdkVersion(activity) >= 23) || (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS))) && (PermissionUtils.verifyPermissions(grantResults)))
                {
                    activity.loadTheme();
                }
                break;
        }
    }
}
