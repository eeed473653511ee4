/*
 * Immutable implementation of tomorrow's forecast behind TomorrowForecast.create. The constructor
 * rejects a null in any of its twelve fields, and the getters return them unchanged. toString,
 * equals and hashCode all walk the same twelve fields in declaration order. Keep the three methods
 * and the field list in step: a field added to equals but not hashCode breaks the rule that equal
 * objects have equal hash codes.
 */
package com.talrilio.weather360.ui.weatherforecast.model;

import com.talrilio.weather360.domain.entity.WeatherStatus;

final class TomorrowForecastValue extends TomorrowForecast {

  /**
   * All twelve fields are final and checked non-null at construction, so every instance stays
   * fully populated for its lifetime.
   */
  private final String maxTemp;
  private final String minTemp;
  private final String morningTemp;
  private final String noonTemp;
  private final String eveningTemp;
  private final String nightTemp;
  private final String conditionName;
  private final WeatherStatus statusDay;
  private final WeatherStatus morningStatus;
  private final WeatherStatus noonStatus;
  private final WeatherStatus eveningStatus;
  private final WeatherStatus nightStatus;

  TomorrowForecastValue(String maxTemp, String minTemp, String morningTemp, String noonTemp,
      String eveningTemp, String nightTemp, String conditionName, WeatherStatus statusDay,
      WeatherStatus morningStatus, WeatherStatus noonStatus, WeatherStatus eveningStatus,
      WeatherStatus nightStatus) {
    // Each parameter is checked just before its field is set, in parameter order. The first null
    // found throws NullPointerException naming that parameter, so a null noonTemp yields the
    // message "Null noonTemp", and no instance is returned.
    if (maxTemp == null) {
      throw new NullPointerException("Null maxTemp");
    }
    this.maxTemp = maxTemp;
    if (minTemp == null) {
      throw new NullPointerException("Null minTemp");
    }
    this.minTemp = minTemp;
    if (morningTemp == null) {
      throw new NullPointerException("Null morningTemp");
    }
    this.morningTemp = morningTemp;
    if (noonTemp == null) {
      throw new NullPointerException("Null noonTemp");
    }
    this.noonTemp = noonTemp;
    if (eveningTemp == null) {
      throw new NullPointerException("Null eveningTemp");
    }
    this.eveningTemp = eveningTemp;
    if (nightTemp == null) {
      throw new NullPointerException("Null nightTemp");
    }
    this.nightTemp = nightTemp;
    if (conditionName == null) {
      throw new NullPointerException("Null conditionName");
    }
    this.conditionName = conditionName;
    if (statusDay == null) {
      throw new NullPointerException("Null statusDay");
    }
    this.statusDay = statusDay;
    if (morningStatus == null) {
      throw new NullPointerException("Null morningStatus");
    }
    this.morningStatus = morningStatus;
    if (noonStatus == null) {
      throw new NullPointerException("Null noonStatus");
    }
    this.noonStatus = noonStatus;
    if (eveningStatus == null) {
      throw new NullPointerException("Null eveningStatus");
    }
    this.eveningStatus = eveningStatus;
    if (nightStatus == null) {
      throw new NullPointerException("Null nightStatus");
    }
    this.nightStatus = nightStatus;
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
  public String getMorningTemp() {
    return morningTemp;
  }

  @Override
  public String getNoonTemp() {
    return noonTemp;
  }

  @Override
  public String getEveningTemp() {
    return eveningTemp;
  }

  @Override
  public String getNightTemp() {
    return nightTemp;
  }

  @Override
  public String getConditionName() {
    return conditionName;
  }

  @Override
  public WeatherStatus getStatusDay() {
    return statusDay;
  }

  @Override
  public WeatherStatus getMorningStatus() {
    return morningStatus;
  }

  @Override
  public WeatherStatus getNoonStatus() {
    return noonStatus;
  }

  @Override
  public WeatherStatus getEveningStatus() {
    return eveningStatus;
  }

  @Override
  public WeatherStatus getNightStatus() {
    return nightStatus;
  }

  @Override
  public String toString() {
    // Lists every field with its name in declaration order, giving output shaped like
    // TomorrowForecast{maxTemp=..., minTemp=..., ...}.
    return "TomorrowForecast{"
        + "maxTemp=" + maxTemp + ", "
        + "minTemp=" + minTemp + ", "
        + "morningTemp=" + morningTemp + ", "
        + "noonTemp=" + noonTemp + ", "
        + "eveningTemp=" + eveningTemp + ", "
        + "nightTemp=" + nightTemp + ", "
        + "conditionName=" + conditionName + ", "
        + "statusDay=" + statusDay + ", "
        + "morningStatus=" + morningStatus + ", "
        + "noonStatus=" + noonStatus + ", "
        + "eveningStatus=" + eveningStatus + ", "
        + "nightStatus=" + nightStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract TomorrowForecast type, so any implementation with matching
    // getter values compares equal. Fields are compared with equals, stopping at the first
    // mismatch.
    if (o instanceof TomorrowForecast) {
      TomorrowForecast that = (TomorrowForecast) o;
      return (this.maxTemp.equals(that.getMaxTemp()))
          && (this.minTemp.equals(that.getMinTemp()))
          && (this.morningTemp.equals(that.getMorningTemp()))
          && (this.noonTemp.equals(that.getNoonTemp()))
          && (this.eveningTemp.equals(that.getEveningTemp()))
          && (this.nightTemp.equals(that.getNightTemp()))
          && (this.conditionName.equals(that.getConditionName()))
          && (this.statusDay.equals(that.getStatusDay()))
          && (this.morningStatus.equals(that.getMorningStatus()))
          && (this.noonStatus.equals(that.getNoonStatus()))
          && (this.eveningStatus.equals(that.getEveningStatus()))
          && (this.nightStatus.equals(that.getNightStatus()));
    }
    // Null and objects of any other type are never equal, since instanceof is false for them.
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the twelve field hashes in the same order that equals compares them: for each
    // field, multiply by 1000003 and XOR in that field's hash, letting int overflow wrap. Because
    // each step multiplies what came before, swapping the values of two fields generally changes
    // the result.
    int h = 1;
    h *= 1000003;
    h ^= maxTemp.hashCode();
    h *= 1000003;
    h ^= minTemp.hashCode();
    h *= 1000003;
    h ^= morningTemp.hashCode();
    h *= 1000003;
    h ^= noonTemp.hashCode();
    h *= 1000003;
    h ^= eveningTemp.hashCode();
    h *= 1000003;
    h ^= nightTemp.hashCode();
    h *= 1000003;
    h ^= conditionName.hashCode();
    h *= 1000003;
    h ^= statusDay.hashCode();
    h *= 1000003;
    h ^= morningStatus.hashCode();
    h *= 1000003;
    h ^= noonStatus.hashCode();
    h *= 1000003;
    h ^= eveningStatus.hashCode();
    h *= 1000003;
    h ^= nightStatus.hashCode();
    return h;
  }

}
