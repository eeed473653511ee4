/*
 * Fills a sun and moon row holder with its sunrise, sunset and clock text views and the custom
 * sun-moon view, all of which must exist in the source layout. Unbind clears them and marks the
 * binding as spent.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weather360.ui.weatherforecast.views.WeatherForecastSunMoon;
import com.talrilio.weatherwiz.R;

public class BoxVH$SunMoon_ViewBinding<T extends BoxVH.SunMoon> implements Unbinder {
  protected T target;

  public BoxVH$SunMoon_ViewBinding(T target, View source) {
    this.target = target;

    target.sunriseTime = Utils.findRequiredViewAsType(source, R.id.sunrise_time, "field 'sunriseTime'", TextView.class);
    target.sunsetTime = Utils.findRequiredViewAsType(source, R.id.sunset_time, "field 'sunsetTime'", TextView.class);
    // This view is cast to WeatherForecastSunMoon, so the layout element with this id must be of
    // that type.
    target.sunMoon = Utils.findRequiredViewAsType(source, R.id.weather_forecast_sun_moon_view, "field 'sunMoon'", WeatherForecastSunMoon.class);
    target.sunClock = Utils.findRequiredViewAsType(source, R.id.sun_clock, "field 'sunClock'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sunriseTime = null;
    target.sunsetTime = null;
    target.sunMoon = null;
    target.sunClock = null;

    this.target = null;
  }
}
