/*
 * Pairs a weather condition with a day-or-night flag as an immutable value. The constructor throws
 * NullPointerException on a null condition, and equals and hashCode use both fields, with equals
 * accepting any WeatherStatus through its accessors.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_WeatherStatus extends WeatherStatus {
  private final WeatherCondition weatherStatus;
  private final boolean isDay;

  AutoValue_WeatherStatus(
      WeatherCondition weatherStatus,
      boolean isDay) {
    if (weatherStatus == null) {
      throw new NullPointerException("Null weatherStatus");
    }
    this.weatherStatus = weatherStatus;
    this.isDay = isDay;
  }

  @Override
  public WeatherCondition weatherStatus() {
    return weatherStatus;
  }

  @Override
  public boolean isDay() {
    return isDay;
  }

  @Override
  public String toString() {
    return "WeatherStatus{"
        + "weatherStatus=" + weatherStatus + ", "
        + "isDay=" + isDay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeatherStatus) {
      WeatherStatus that = (WeatherStatus) o;
      return (this.weatherStatus.equals(that.weatherStatus()))
           && (this.isDay == that.isDay());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= weatherStatus.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a day status and
    // a night status with the same condition hash differently.
    h ^= isDay ? 1231 : 1237;
    return h;
  }

}
