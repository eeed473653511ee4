/*
 * Runs the fine-location permission step of auto-locating for IntroSecondFragment. requestLocation
 * either starts auto-locate at once or asks the system for the permission under request code 0.
 * onPermissionResult, fed from the fragment's onRequestPermissionsResult, then chooses among
 * startAutoLocate, showPermissionRationale and showPermissionDenied.
 */
package com.talrilio.weather360.ui.intro.second;

import android.Manifest;
import android.content.Context;

final class LocationPermissions {

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocation(IntroSecondFragment fragment) {
        if (h.a.a_2.a((Context) fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.startAutoLocate();
        } else {
            // Code 0 is the only code onPermissionResult acts on. Any other code passes through
            // its switch without effect.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 0);
        }

    }

    static void onPermissionResult(IntroSecondFragment fragment, int requestCode,
                                   int[] result) {
        switch (requestCode) {
            case 0:
                // Both conditions must hold for the rationale to be shown before the grant results
                // are looked at. Otherwise the results decide between starting auto-locate and the
                // two failure messages.
                if (h.a.a_2.a(fragment.getActivity()) < 23  /* M */
                        &&
                        !h.a.a_2.a((Context) fragment.getActivity(),
                                LOCATION_PERMISSIONS)) {
                    fragment.showPermissionRationale();
                } else {
                    if (h.a.a_2.a(result)) {
                        fragment.startAutoLocate();
                    } else {
                        if (h.a.a_2.a(fragment.getActivity(),
                                LOCATION_PERMISSIONS)) {
                            fragment.showPermissionRationale();
                        } else {
                            fragment.showPermissionDenied();
                        }
                    }
                }
                break;
        }
    }


}
