package com.talrilio.weather360.ui.locations.autolocate;

import android.Manifest;
import android.content.Context;
import android.os.Build;

/**
 * Asks only for fine location. Request code 1 from checkAndRequest is the only code
 * onRequestResult reacts to.
 */
final class LocationPermissionHelper {
  private static final String[] PERMISSIONS = {
      Manifest.permission.ACCESS_FINE_LOCATION
  };

  static void checkAndRequest(AutoLocationDialog fragment) {
    if (h.a.a_2.a((Context) fragment.getActivity(), PERMISSIONS)) {
      // we already have permission
      fragment.startLocating();
    } else {
      fragment.requestPermissions(PERMISSIONS, 1);
    }
  }

  static void onRequestResult(AutoLocationDialog fragment, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 1: {
        // Checked before grantResults, so this case shows the rationale whatever grantResults
        // reports.
        if (h.a.a_2.a(fragment.getActivity()) < Build.VERSION_CODES.M
            && !h.a.a_2.a((Context) fragment.getActivity(), PERMISSIONS)) {
          // old target sdk and the permission is still missing
          fragment.showPermissionRationale();
          break;
        }
        // If permission is still refused, the last branch asks again only when h.a.a_2.a allows
        // it. Otherwise the user is sent to the settings message.
        if (h.a.a_2.a(grantResults)) {
          // permission granted, start locating
          fragment.startLocating();
        } else if (!h.a.a_2.a(fragment.getActivity(), PERMISSIONS)) {
          // Permission was denied with 'never ask again', show a page asking user to go to app settings
          fragment.showPermissionDenied();
        } else {
          // Permission was denied once, show alert to explain why this is needed
          fragment.showPermissionRationale();
        }
        break;
      }
      default:
        break;
    }
  }
}
