/*
 * Binds the single header text view of the today label row, found by id in the row's item view,
 * and releases it on unbind.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class BoxVH$TodayLabelVH_ViewBinding<T extends BoxVH.TodayLabelVH> implements Unbinder {
  protected T target;

  public BoxVH$TodayLabelVH_ViewBinding(T target, View source) {
    this.target = target;

    target.todayWeatherForecast = Utils.findRequiredViewAsType(source, R.id.txt_today_weather_forecast, "field 'todayWeatherForecast'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here keeps a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.todayWeatherForecast = null;

    this.target = null;
  }
}
