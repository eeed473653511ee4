/*
 * Public face of the daily forecast value: callers build one through create and read it through
 * the abstract getters, which the concrete subclass implements.
 */
package com.talrilio.weather360.ui.weatherforecast.model;

import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;

public abstract class DailyForecast implements Parcelable {

  /**
   * Every argument must be non-null, or the constructor chain throws NullPointerException.
   */
  public static DailyForecast create(String date,
      String maxTemp,
      String minTemp,
      WeatherCondition weatherDescription,
      String longWeatherDescription) {
    return new AutoValue_DailyForecast(date, maxTemp, minTemp, weatherDescription,
        longWeatherDescription);
  }


  public abstract String getDate();

  public abstract String getMaxTemp();

  public abstract String getMinTemp();

  public abstract WeatherCondition getWeatherDescription();

  public abstract String getLongWeatherDescription();

}
