package com.talrilio.weather360.di2;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.text.TextUtilsCompat;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.Locale;

/**
 * Keeps one process-wide app locale in a static field and pushes it into the Application's
 * resources and into themed contexts. setLocale() must run first: both apply methods do nothing
 * while the locale is null, and isRtl, isPersian and isEnglish read it directly.
 * overrideConfiguration holds the configuration built by the latest apply call.
 */
public class LocaleManager {

  private static Locale appLocale;
  public static Configuration overrideConfiguration;

  public static void applyLocale(Application application, Configuration currentConfig) {
    if (appLocale != null) {
      // Copies the current configuration so that only the locale differs from what the system
      // reported.
      overrideConfiguration = new Configuration(currentConfig);
      overrideConfiguration.locale = appLocale;
      Context context = application.getBaseContext();
      Resources resources = context.getResources();
      resources.updateConfiguration(overrideConfiguration, resources.getDisplayMetrics());
    }
  }

  public static void applyLocaleToTheme(ContextThemeWrapper contextWrapper) {
    if (appLocale == null) return;
    // Below API 17 the theme wrapper is left untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      overrideConfiguration = new Configuration();
      overrideConfiguration.setLocale(appLocale);

      contextWrapper.applyOverrideConfiguration(overrideConfiguration);
    }
  }

  public static void setLocale(Locale locale) {
    appLocale = locale;
    // A null locale clears the app locale but leaves the JVM default as it was.
    if (appLocale != null) Locale.setDefault(appLocale);
  }

  public static boolean isRtl() {
    return TextUtilsCompat.getLayoutDirectionFromLocale(appLocale) == View.LAYOUT_DIRECTION_RTL;
  }

  public static boolean isPersian() {
    return appLocale.getLanguage().equals("fa");
  }

  public static boolean isEnglish() {
    return appLocale.getLanguage().equals("en");
  }
}
