/*
 * Reports whether a service with the given class's name is among the running services returned by
 * ActivityManager. Integer.MAX_VALUE asks for the whole list, and the first match returns true at
 * once.
 */
package com.talrilio.weather360.di2;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceChecker {

  public static boolean isServiceRunning(Context context, Class<?> clazz) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (clazz.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }
}
