/*
 * Public face of tomorrow's forecast value. create builds the concrete immutable instance, and
 * callers read the overall min and max, four time-of-day temperatures, a condition name and five
 * statuses through the abstract getters.
 */
package com.talrilio.weather360.ui.weatherforecast.model;

import com.talrilio.weather360.domain.entity.WeatherStatus;

public abstract class TomorrowForecast {

  /**
   * Arguments are passed on in the order the constructor expects; all twelve must be non-null or
   * construction throws NullPointerException.
   */
  public static TomorrowForecast create(String maxTemp,
      String minTemp,
      String morningTemp,
      String noonTemp,
      String eveningTemp,
      String nightTemp,
      String conditionName,
      WeatherStatus statusDay,
      WeatherStatus morningStatus,
      WeatherStatus noonStatus,
      WeatherStatus eveningStatus,
      WeatherStatus nightStatus) {
    return new TomorrowForecastValue(maxTemp, minTemp, morningTemp, noonTemp, eveningTemp,
        nightTemp, conditionName, statusDay, morningStatus, noonStatus, eveningStatus, nightStatus);
  }


  public abstract String getMaxTemp();

  public abstract String getMinTemp();

  public abstract String getMorningTemp();

  public abstract String getNoonTemp();

  public abstract String getEveningTemp();

  public abstract String getNightTemp();

  public abstract String getConditionName();

  public abstract WeatherStatus getStatusDay();

  public abstract WeatherStatus getMorningStatus();

  public abstract WeatherStatus getNoonStatus();

  public abstract WeatherStatus getEveningStatus();

  public abstract WeatherStatus getNightStatus();

}
