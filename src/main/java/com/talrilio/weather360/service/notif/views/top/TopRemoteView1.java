/*
 * Fills a notification header layout with a city name, its weather condition, one or two
 * temperature readings and a formatted date. The constructor hands the layout and its
 * collaborators to TopRemoteView, and getViewId names the layout's root view. bindContent writes
 * every value into the remote views, reading useFahrenheit, preferences and context from that
 * superclass.
 */
package com.talrilio.weather360.service.notif.views.top;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.notif.views.TopRemoteView;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.calendar.PersianDate;
import com.talrilio.weatherwiz.R;

import java.util.Date;
import java.util.Locale;

public class TopRemoteView1 extends TopRemoteView {

  public TopRemoteView1(Context context,
                        ThemeWidgetRenderer iconRenderer,
                        WeatherViewModelMapper mapper,
                        BillingService settings,
                        PreferenceStore prefs,
                        NotificationStyle notificationStyle,
                        WeatherCurrentConditionMapper weatherCurrentMapper) {
    super(context, R.layout.notif_top_1, iconRenderer, settings, prefs, notificationStyle, weatherCurrentMapper, mapper);
  }

  @Override
  public int getViewId() {
    return R.id.notif_top_1_root;
  }

  @Override
  public void bindContent(int temp, int color, String city, String cityCondition, long date) {
    // One color goes to both temperature values, both unit signs, the city name and the date,
    // while the condition text keeps its layout color.
    setInt(R.id.temp1, "setTextColor", color);
    setInt(R.id.temp2, "setTextColor", color);
    setInt(R.id.city_name, "setTextColor", color);
    setInt(R.id.date, "setTextColor", color);
    setInt(R.id.sign1, "setTextColor", color);
    setInt(R.id.sign2, "setTextColor", color);

    // TextUtils.isEmpty is true for null as well as for an empty string, so either case shows the
    // localized not-available text.
    setTextViewText(R.id.city_name, TextUtils.isEmpty(city) ? context.getString(R.string.na) : city);
    setTextViewText(R.id.city_condition, TextUtils.isEmpty(cityCondition) ? context.getString(R.string.na) : cityCondition);
    // The first slot shows the preferred unit and the second shows the other one, because the flag
    // is passed first as it is and then negated; the signs below follow the same order.
    setTextViewText(R.id.temp1, formatTemperature(useFahrenheit, temp, context));
    setTextViewText(R.id.temp2, formatTemperature(!useFahrenheit, temp, context));

    if (useFahrenheit) {
      setTextViewText(R.id.sign1, "℉");
      setTextViewText(R.id.sign2, "℃");
    } else {
      setTextViewText(R.id.sign1, "℃");
      setTextViewText(R.id.sign2, "℉");
    }

    // With dual temperature turned off, the second value, its sign and the divider between them
    // are hidden.
    if (!preferences.isNotificationDualTemp()) {
      setViewVisibility(R.id.sign2, View.GONE);
      setViewVisibility(R.id.temp2, View.GONE);
      setViewVisibility(R.id.temps_divider, View.GONE);
    }

    CharSequence dateStr;

    // The Persian locale builds day, month name and year from PersianDate; other locales use the
    // "d MMM yyyy" pattern with the default locale's month abbreviation.
    if (LocaleManager.isPersian()) {
      PersianDate persianDate = new PersianDate(date);
      dateStr = String.format(Locale.getDefault(),
              "%d %s %d",
              persianDate.getDay(),
              persianDate.getMonthName(),
              persianDate.getYear());
    } else {
      dateStr = DateFormat.format("d MMM yyyy", new Date(date));
    }
    setTextViewText(R.id.date, dateStr);

  }
}
