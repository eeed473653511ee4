/*
 * Attaches the hourly chart view of a chart row to the holder's chart field, and clears that field
 * on unbind so the holder stops referencing the view.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView;
import com.talrilio.weatherwiz.R;

public class BoxVH$ChartVH_ViewBinding<T extends BoxVH.ChartVH> implements Unbinder {
  protected T target;

  public BoxVH$ChartVH_ViewBinding(T target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.hourly_chart, "field 'chart'", WeatherHourlyChartView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chart = null;

    this.target = null;
  }
}
