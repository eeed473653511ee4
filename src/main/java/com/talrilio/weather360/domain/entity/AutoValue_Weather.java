/*
 * Immutable value grouping a City with its current condition, its hourly and daily condition
 * lists, and an overall WeatherCondition. Only city must be non-null. The other four fields may be
 * absent, and equals and hashCode treat a null in those fields as a value of its own. Callers
 * reading currentCondition(), weatherConditionHourly(), dailyForecast() or weatherCondition() must
 * therefore handle null.
 */
package com.talrilio.weather360.domain.entity;

import java.util.List;

final class AutoValue_Weather extends Weather {

  private final City city;
  private final WeatherConditionCurrent currentCondition;
  private final List<WeatherConditionHourly> weatherConditionHourly;
  private final List<WeatherConditionDaily> dailyForecast;
  private final WeatherCondition weatherCondition;

  AutoValue_Weather(
      City city,
      WeatherConditionCurrent currentCondition,
      List<WeatherConditionHourly> weatherConditionHourly,
      List<WeatherConditionDaily> dailyForecast,
      WeatherCondition weatherCondition) {
    // city is the one mandatory field: a null city throws here, while nulls in the other four
    // parameters are stored as given.
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    // Both lists are stored by reference, so later changes the caller makes to them alter this
    // object's equality and hash.
    this.currentCondition = currentCondition;
    this.weatherConditionHourly = weatherConditionHourly;
    this.dailyForecast = dailyForecast;
    this.weatherCondition = weatherCondition;
  }

  @Override
  public City city() {
    return city;
  }

  @Override
  public WeatherConditionCurrent currentCondition() {
    return currentCondition;
  }

  @Override
  public List<WeatherConditionHourly> weatherConditionHourly() {
    return weatherConditionHourly;
  }

  @Override
  public List<WeatherConditionDaily> dailyForecast() {
    return dailyForecast;
  }

  @Override
  public WeatherCondition weatherCondition() {
    return weatherCondition;
  }

  @Override
  public String toString() {
    return "Weather{"
        + "city=" + city
        + ", currentCondition=" + currentCondition
        + ", weatherConditionHourly=" + weatherConditionHourly
        + ", dailyForecast=" + dailyForecast
        + ", weatherCondition=" + weatherCondition
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Weather) {
      Weather that = (Weather) o;
      // For each nullable field, two nulls match and a null never matches a non-null, so comparing
      // two instances raises no NullPointerException.
      return (this.city.equals(that.city()))
           && (this.currentCondition == null ? that.currentCondition() == null : this.currentCondition.equals(that.currentCondition()))
           && (this.weatherConditionHourly == null ? that.weatherConditionHourly() == null : this.weatherConditionHourly.equals(that.weatherConditionHourly()))
           && (this.dailyForecast == null ? that.dailyForecast() == null : this.dailyForecast.equals(that.dailyForecast()))
           && (this.weatherCondition == null ? that.weatherCondition() == null : this.weatherCondition.equals(that.weatherCondition()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    // A null field contributes 0 before the next multiply. A null list and an empty list therefore
    // hash differently, because an empty List's hashCode is 1.
    h ^= (currentCondition == null) ? 0 : currentCondition.hashCode();
    h *= 1000003;
    h ^= (weatherConditionHourly == null) ? 0 : weatherConditionHourly.hashCode();
    h *= 1000003;
    h ^= (dailyForecast == null) ? 0 : dailyForecast.hashCode();
    h *= 1000003;
    h ^= (weatherCondition == null) ? 0 : weatherCondition.hashCode();
    return h;
  }

}
