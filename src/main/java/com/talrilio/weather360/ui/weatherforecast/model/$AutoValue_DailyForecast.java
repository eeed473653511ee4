/*
 * Holds one day's forecast row as an immutable value. The constructor rejects a null in any of its
 * five fields, and the getters return them unchanged. The equals, hashCode and toString methods
 * all walk those same five fields in the same order. The class is abstract, so instances exist
 * only through a subclass that calls this constructor.
 */
package com.talrilio.weather360.ui.weatherforecast.model;

import com.talrilio.weather360.domain.entity.WeatherCondition;

abstract class $AutoValue_DailyForecast extends DailyForecast {

  private final String date;

  private final String maxTemp;

  private final String minTemp;

  private final WeatherCondition weatherDescription;

  private final String longWeatherDescription;

  /**
   * Checks run field by field in parameter order, so a null date throws before the other arguments
   * are examined. Because a null is never stored, equals and hashCode below can call methods on
   * every field without null checks of their own.
   */
  $AutoValue_DailyForecast(
      String date,
      String maxTemp,
      String minTemp,
      WeatherCondition weatherDescription,
      String longWeatherDescription) {
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (maxTemp == null) {
      throw new NullPointerException("Null maxTemp");
    }
    this.maxTemp = maxTemp;
    if (minTemp == null) {
      throw new NullPointerException("Null minTemp");
    }
    this.minTemp = minTemp;
    if (weatherDescription == null) {
      throw new NullPointerException("Null weatherDescription");
    }
    this.weatherDescription = weatherDescription;
    if (longWeatherDescription == null) {
      throw new NullPointerException("Null longWeatherDescription");
    }
    this.longWeatherDescription = longWeatherDescription;
  }

  @Override
  public String getDate() {
    return date;
  }

  @Override
  public String getMaxTemp() {
    return maxTemp;
  }

  @Override
  public String getMinTemp() {
    return minTemp;
  }

  @Override
  public WeatherCondition getWeatherDescription() {
    return weatherDescription;
  }

  @Override
  public String getLongWeatherDescription() {
    return longWeatherDescription;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DailyForecast, not just this class, and reads the other side through its
    // getters, so two objects with equal field values are equal whatever their concrete class.
    if (o instanceof DailyForecast) {
      DailyForecast that = (DailyForecast) o;
      return (this.date.equals(that.getDate()))
           && (this.maxTemp.equals(that.getMaxTemp()))
           && (this.minTemp.equals(that.getMinTemp()))
           && (this.weatherDescription.equals(that.getWeatherDescription()))
           && (this.longWeatherDescription.equals(that.getLongWeatherDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // letting int overflow wrap. After the first field, h is 1000003 ^ date.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= maxTemp.hashCode();
    h *= 1000003;
    h ^= minTemp.hashCode();
    h *= 1000003;
    h ^= weatherDescription.hashCode();
    h *= 1000003;
    h ^= longWeatherDescription.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "DailyForecast{"
         + "date=" + date + ", "
         + "maxTemp=" + maxTemp + ", "
         + "minTemp=" + minTemp + ", "
         + "weatherDescription=" + weatherDescription + ", "
         + "longWeatherDescription=" + longWeatherDescription
        + "}";
  }

}
