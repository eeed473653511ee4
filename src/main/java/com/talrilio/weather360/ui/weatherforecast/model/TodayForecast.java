/*
 * Mutable holder for today's readings, filled through setters and read through getters, with
 * temperatures and other readings kept as strings.
 */
package com.talrilio.weather360.ui.weatherforecast.model;

import com.talrilio.weather360.domain.entity.DetailCondition;

/**
 * No equals or hashCode is overridden, so comparisons fall back to object identity, which is what
 * WeatherForecastViewModel equality sees for its today field.
 */
public class TodayForecast {

  /**
   * The string fields start as empty strings, so a getter called before its setter returns an
   * empty string rather than null.
   */
  private String currentTemp = "";
  private String maxTemp = "";
  private String minTemp = "";
  private String humidity = "";
  private String pressure = "";
  private String windSpeed = "";
  /**
   * Unlike the strings, this field stays null until setDetailCondition is called.
   */
  private DetailCondition detailCondition;

  public String getCurrentTemp() {
    return currentTemp;
  }

  public void setDetailCondition(
      DetailCondition detailCondition) {
    this.detailCondition = detailCondition;
  }

  public void setCurrentTemp(String currentTemp) {
    this.currentTemp = currentTemp;
  }

  public String getMaxTemp() {
    return maxTemp;
  }

  public void setMaxTemp(String maxTemp) {
    this.maxTemp = maxTemp;
  }

  public String getMinTemp() {
    return minTemp;
  }

  public void setMinTemp(String minTemp) {
    this.minTemp = minTemp;
  }

  public String getHumidity() {
    return humidity;
  }

  public void setHumidity(String humidity) {
    this.humidity = humidity;
  }

  public String getPressure() {
    return pressure;
  }

  public void setPressure(String pressure) {
    this.pressure = pressure;
  }

  public String getWindSpeed() {
    return windSpeed;
  }

  public void setWindSpeed(String windSpeed) {
    this.windSpeed = windSpeed;
  }

  public DetailCondition getDetailCondition() {
    return detailCondition;
  }
}
