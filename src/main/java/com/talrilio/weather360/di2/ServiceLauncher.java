/*
 * Starts and stops the app's background services by class through explicit Intents.
 * updateServices() runs four start checks in a fixed order: notification, widget, auto-locate,
 * then keep-alive. Each check starts its service when forced, or when ServiceChecker finds no
 * running instance with that class name. restartNotificationService always stops the service and
 * then starts it.
 */
package com.talrilio.weather360.di2;

import android.content.Context;
import android.content.Intent;

import com.talrilio.weather360.service.Job.KeepCronJobAliveService;
import com.talrilio.weather360.service.Job.RepositoryUpdateService;
import com.talrilio.weather360.service.autolocate.AutoLocateService;
import com.talrilio.weather360.service.notif.NotificationService;
import com.talrilio.weather360.widgets.WidgetService;

public class ServiceLauncher {
  public static void restartNotificationService(Context context) {
    // Stopping first makes the following start create the service anew rather than just deliver
    // another start to a running instance.
    stopService(context, NotificationService.class);
    startService(context, NotificationService.class);
  }

  private static void stopService(Context context, Class<?> clazz) {
    context.stopService(new Intent(context, clazz));
  }

  public static void updateServices(Context context,boolean force) {
    startNotificationService(context, force);
    startWidgetService(context, force);
    startWidgetUpdateService(context, force);
    startKeepAliveService(context,force);
  }

  public static void startRepositoryUpdate(Context context) {
    startService(context, RepositoryUpdateService.class);
  }

  private static void startService(Context context, Class<?> clazz) {
    context.startService(new Intent(context, clazz));
  }

  public static void startNotificationService(Context context, boolean forceStart) {
    // With forceStart false this avoids a duplicate start command; with true the service receives
    // another start even if it is already running.
    if (forceStart || !ServiceChecker.isServiceRunning(context, NotificationService.class)) {
      startService(context, NotificationService.class);
    }
  }

  public static void startWidgetService(Context context, boolean forceStart) {
    if (forceStart || !ServiceChecker.isServiceRunning(context, WidgetService.class)) {
      startService(context, WidgetService.class);
    }
  }

  public static void startWidgetUpdateService(Context context, boolean forceStart) {
    // The service checked and started here is AutoLocateService.
    if (forceStart || !ServiceChecker.isServiceRunning(context, AutoLocateService.class)) {
      startService(context, AutoLocateService.class);
    }
  }

  public static void startKeepAliveService(Context context,boolean forceStart) {
    if (forceStart || !ServiceChecker.isServiceRunning(context, KeepCronJobAliveService.class)) {
      startService(context, KeepCronJobAliveService.class);
    }
  }

}
