/*
 * Public face of the whole forecast screen state. create builds a value that bundles the current
 * readings, the city, hourly chart points, today's and tomorrow's forecasts and the daily list,
 * and callers read it through the abstract getters.
 */
package com.talrilio.weather360.ui.weatherforecast.model;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;

import java.util.ArrayList;
import java.util.List;

public abstract class WeatherForecastViewModel {

  /**
   * Every object argument must be non-null or the constructor throws NullPointerException;
   * lastUpdate is a primitive long and takes any value.
   */
  public static WeatherForecastViewModel create(String currentTemp, String maxTemp, String minTemp,
      String status, long lastUpdate, City city, WeatherStatus weatherStatus,
      List<HourlyChartDataPoint> hourly, TodayForecast today, TomorrowForecast tomorrow,
      ArrayList<DailyForecast> daily, String longWeatherDescription) {
    return new WeatherForecastViewModelValue(currentTemp, maxTemp, minTemp, status, lastUpdate,
        city, weatherStatus, hourly, today, tomorrow, daily, longWeatherDescription);
  }


  public abstract String getCurrentTemp();

  public abstract String getMaxTemp();

  public abstract String getMinTemp();

  public abstract String getStatus();

  public abstract long getLastUpdate();

  public abstract City getCity();

  public abstract WeatherStatus getWeatherStatus();

  public abstract List<HourlyChartDataPoint> getHourly();

  public abstract TodayForecast getToday();

  public abstract TomorrowForecast getTomorrow();

  public abstract ArrayList<DailyForecast> getDaily();

  public abstract String getLongWeatherDescription();

}
