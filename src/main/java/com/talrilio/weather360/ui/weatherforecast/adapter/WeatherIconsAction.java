/*
 * Delivers the hourly icon map to the chart: each emitted item is cast to a map from weather
 * status to bitmap and set on the chart view captured at creation, which the adapter observes on
 * the main thread.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.graphics.Bitmap;

import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView;

import java.util.Map;

final class WeatherIconsAction implements rx.functions.Action1 {

  private final WeatherHourlyChartView chartView;

  private WeatherIconsAction(WeatherHourlyChartView chartView) {
    this.chartView = chartView;
  }

  public static rx.functions.Action1 create(WeatherHourlyChartView chartView) {
    return new WeatherIconsAction(chartView);
  }

  @Override
  public void call(Object iconMap) {
    chartView.setWeatherIcons((Map<WeatherStatus, Bitmap>) iconMap);
  }
}
