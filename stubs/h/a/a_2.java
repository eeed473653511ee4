// Stand-in for PermissionsDispatcher 2's PermissionUtils under its obfuscated name (hasSelfPermissions, getTargetSdkVersion, verifyPermissions, shouldShowRequestPermissionRationale are all a).
package h.a;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class a_2 {

    private a_2() {
    }

    public static boolean a(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static int a(Context context) {
        return PermissionUtils.getTargetSdkVersion(context);
    }

    public static boolean a(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    public static boolean a(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // Asks the Activity directly, which needs API 23 or later; the library goes through
            // ActivityCompat, which gives false on older versions.
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
