/*
 * Time helpers working in epoch milliseconds. They cover the wait until the next minute boundary,
 * clock readings shifted by a minute offset with the device's zone offset taken out, time pattern
 * strings, and a two-hour staleness check.
 */
package com.talrilio.weather360.di2;

import android.app.AlarmManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

  public static long millisUntilNextMinute() {
    // If now % 60000 is 5,500, the result is 54,500; on an exact boundary it is a full 60,000,
    // never 0.
    return 60000 - (System.currentTimeMillis() % 60000);
  }

  public static long timeInMinutesOffset(int minutesOffset) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    int offset = TimeZone.getDefault().getOffset(new Date().getTime());
    // Subtracts the device zone offset and adds minutesOffset. For a device at +60 minutes and
    // minutesOffset 210, the result is now − 3,600,000 + 12,600,000. Printed in the device's zone,
    // that instant shows the wall clock of a zone at +210 minutes.
    return calendar.getTimeInMillis() - offset + minutesOffset * 60000;
  }

  public static long addLocalOffset(long time, long minutesOffsetMillis) {
    int offset = TimeZone.getDefault().getOffset(new Date().getTime());
    return time - offset + minutesOffsetMillis;
  }

  public static CharSequence timeFormatPattern(boolean is24format) {
    return is24format ? "HH:mm" : "hh:mm a";
  }

  public static String formatOffsetTime(int minutesOffset, boolean is24Format) {
    long datetime = TimeUtils.timeInMinutesOffset(minutesOffset);
    String time = TimeUtils.timeFormatter(is24Format).format(new Date(datetime));
    // Replaces two fixed Unicode strings in the formatted text with shorter ones; other text
    // passes through unchanged.
    time = time.replace("\u0642\u0628\u0644\u200c\u0627\u0632\u0638\u0647\u0631", "\u0642.\u0638")
        .replace("\u0628\u0639\u062f\u0627\u0632\u0638\u0647\u0631", "\u0628.\u0638");
    return time;
  }

  public static String formatTime(long time, boolean is24Format) {
    String datetime =hourFormatter(is24Format).format(new Date(time));
    return datetime
            .replace("\u0642\u0628\u0644\u200c\u0627\u0632\u0638\u0647\u0631", "\u0642.\u0638")
            .replace("\u0628\u0639\u062f\u0627\u0632\u0638\u0647\u0631", "\u0628.\u0638");
  }

  private static SimpleDateFormat timeFormatter(boolean is24Format) {
    return is24Format
        ? new SimpleDateFormat("HH:mm", Locale.getDefault())
        : new SimpleDateFormat("hh:mm a", Locale.getDefault());
  }

  private static SimpleDateFormat hourFormatter(boolean is24Format) {
    return is24Format
            ? new SimpleDateFormat("HH", Locale.getDefault())
            : new SimpleDateFormat("hh a", Locale.getDefault());
  }

  public static boolean isStale(long updateTimeMillis) {
    // Stale means more than two hours (7,200,000 ms) since the update; exactly two hours is not
    // stale.
    return System.currentTimeMillis() - updateTimeMillis > AlarmManager.INTERVAL_HOUR * 2;
  }

}
