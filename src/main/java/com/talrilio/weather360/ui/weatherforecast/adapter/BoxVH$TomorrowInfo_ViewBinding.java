/*
 * Binds tomorrow's summary row: max and min temperature, status text and main icon, plus a
 * temperature and an icon for each of morning, noon, evening and night. All twelve views are
 * resolved together in the constructor from the source view, and unbind nulls the same twelve
 * fields before dropping target.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class BoxVH$TomorrowInfo_ViewBinding<T extends BoxVH.TomorrowInfo> implements Unbinder {
  protected T target;

  public BoxVH$TomorrowInfo_ViewBinding(T target, View source) {
    this.target = target;

    // Every id here must exist in the inflated row with the stated class. Otherwise construction
    // throws, and any fields after the failing one stay unset.
    target.tomorrowMaxtemp = Utils.findRequiredViewAsType(source, R.id.tomorrow_max_temp, "field 'tomorrowMaxtemp'", TextView.class);
    target.tomorrowMintemp = Utils.findRequiredViewAsType(source, R.id.tomorrow_min_temp, "field 'tomorrowMintemp'", TextView.class);
    target.tomorrowStatus = Utils.findRequiredViewAsType(source, R.id.tomorrow_status, "field 'tomorrowStatus'", TextView.class);
    target.tomorrowWeatherIcon = Utils.findRequiredViewAsType(source, R.id.details_tomorrow_weather_icon, "field 'tomorrowWeatherIcon'", ImageView.class);
    target.morningTemp = Utils.findRequiredViewAsType(source, R.id.morning_temp, "field 'morningTemp'", TextView.class);
    target.noonTemp = Utils.findRequiredViewAsType(source, R.id.noon_temp, "field 'noonTemp'", TextView.class);
    target.eveningTemp = Utils.findRequiredViewAsType(source, R.id.evening_temp, "field 'eveningTemp'", TextView.class);
    target.nightTemp = Utils.findRequiredViewAsType(source, R.id.night_temp, "field 'nightTemp'", TextView.class);
    target.morningWeatherIcon = Utils.findRequiredViewAsType(source, R.id.morning_weather_icon, "field 'morningWeatherIcon'", ImageView.class);
    target.noonWeatherIcon = Utils.findRequiredViewAsType(source, R.id.noon_weather_icon, "field 'noonWeatherIcon'", ImageView.class);
    // Assigns the holder field eveningWeatherIocn; renaming that field in the holder means
    // changing this assignment and the matching one in unbind.
    target.eveningWeatherIocn = Utils.findRequiredViewAsType(source, R.id.evening_weather_icon, "field 'eveningWeatherIocn'", ImageView.class);
    target.nightWeatherIcon = Utils.findRequiredViewAsType(source, R.id.night_weather_icon, "field 'nightWeatherIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tomorrowMaxtemp = null;
    target.tomorrowMintemp = null;
    target.tomorrowStatus = null;
    target.tomorrowWeatherIcon = null;
    target.morningTemp = null;
    target.noonTemp = null;
    target.eveningTemp = null;
    target.nightTemp = null;
    target.morningWeatherIcon = null;
    target.noonWeatherIcon = null;
    target.eveningWeatherIocn = null;
    target.nightWeatherIcon = null;

    this.target = null;
  }
}
