package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.graphics.Bitmap;

import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView;

import java.util.Map;

/**
 * Hands the hourly icon map to the chart captured when the load started.
 */
final class WeatherIconsAction implements rx.b.b_2 {

  private final WeatherHourlyChartView chartView;

  private WeatherIconsAction(WeatherHourlyChartView chartView) {
    this.chartView = chartView;
  }

  public static rx.b.b_2 create(WeatherHourlyChartView chartView) {
    return new WeatherIconsAction(chartView);
  }

  @Override
  public void a(Object iconMap) {
    // Unchecked cast. The map comes from loadWeatherIcons and lacks statuses whose load failed.
    chartView.setWeatherIcons((Map<WeatherStatus, Bitmap>) iconMap);
  }
}
