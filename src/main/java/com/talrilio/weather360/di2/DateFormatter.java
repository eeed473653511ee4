/*
 * Formats epoch milliseconds as dates or weekday names. It uses the Persian calendar when the
 * stored language setting is "fa" and Android's DateFormat patterns otherwise. The language is
 * read from settings on every call.
 */
package com.talrilio.weather360.di2;

import android.text.format.DateFormat;

import com.talrilio.weather360.calendar.PersianDate;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

import java.util.Date;

public class DateFormatter {
  private PreferenceStoreImpl settings;

  public DateFormatter(PreferenceStoreImpl settings) {
    this.settings = settings;
  }

  public String formatDate(long millis) {
    if (settings.getLanguage().equals("fa")) {
      return new PersianDate(millis).formatWeekdayAndDate();
    } else {
      // Gives month/day followed by the full weekday name.
      return (String) DateFormat.format("MM/dd EEEE", new Date(millis));
    }

  }

  public String formatDayName(long millis) {
    if (settings.getLanguage().equals("fa")) {
      return new PersianDate(millis).getWeekdayName();
    } else {
      return (String) DateFormat.format("E", new Date(millis));
    }

  }
}
