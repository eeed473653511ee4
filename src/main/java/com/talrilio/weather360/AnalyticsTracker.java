/*
 * Each static method sends a fixed label to the application's single shared Google Analytics
 * tracker through its a method. It then passes the tracker the result of a freshly built c_2's a
 * call. The constructor ignores its argument and keeps no state, so callers need only a
 * WeatherApplication.
 */
package com.talrilio.weather360;

import android.app.Application;

import java.util.Locale;

public class AnalyticsTracker {
    /**
     * NotificationService keeps an instance; the tracking itself goes through the static methods.
     */
    public AnalyticsTracker(Application application) {
    }

    public static void trackHomePage(WeatherApplication application) {
        application.getTracker().a("weather home page");
        application.getTracker().a(
                new com.google.android.gms.analytics.d_2.c_2().a());
    }

    public static void trackStoreItem(WeatherApplication application, String sku) {
        // The label is "storeItem", an underscore and the sku; for example, sku "pro" gives
        // "storeItem_pro" and a null sku gives "storeItem_null".
        application.getTracker().a(String.format(Locale.US, "%s_%s", "storeItem", sku));
        application.getTracker().a(
                new com.google.android.gms.analytics.d_2.c_2().a());
    }

    public static void trackLocationScreen(WeatherApplication application) {
        application.getTracker().a("location");
        application.getTracker().a(
                new com.google.android.gms.analytics.d_2.c_2().a());
    }

    public static void trackNotificationSettings(WeatherApplication application) {
        application.getTracker().a("notification setting");
        application.getTracker().a(
                new com.google.android.gms.analytics.d_2.c_2().a());
    }

    public static void trackWidgetSettings(WeatherApplication application) {
        application.getTracker().a("widget_setting");
        application.getTracker().a(
                new com.google.android.gms.analytics.d_2.c_2().a());
    }
}
