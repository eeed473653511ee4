/*
 * Top-level forecast response, bundling location, provider, current conditions, daily and hourly
 * lists, and time zone. The fields are public and also have getters. The time zone can be replaced
 * after parsing through setTimeZone.
 */
package com.talrilio.forecastapi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WeatherResponse {
  @SerializedName("location") @Expose public Location location;
  @SerializedName("provider") @Expose public Provider provider;
  @SerializedName("currentCondition") @Expose public CurrentCondition currentCondition;
  /**
   * The empty lists are only start values: the constructor assigns whatever lists it is given,
   * including null.
   */
  @SerializedName("daily") @Expose public List<Daily> daily = new ArrayList<>();
  @SerializedName("hourly") @Expose public List<Hourly> hourly = new ArrayList<>();
  @SerializedName("timeZone") @Expose public TimeZone timeZone;

  public WeatherResponse(Location location, Provider provider, CurrentCondition currentCondition,
      List<Daily> daily, List<Hourly> hourly, TimeZone timeZone) {
    this.location = location;
    this.provider = provider;
    this.currentCondition = currentCondition;
    this.daily = daily;
    this.hourly = hourly;
    this.timeZone = timeZone;
  }

  public CurrentCondition getCurrentCondition() {
    return currentCondition;
  }

  public List<Daily> getDaily() {
    return daily;
  }

  public List<Hourly> getHourly() {
    return hourly;
  }

  public Location getLocation() {
    return location;
  }

  public Provider getProvider() {
    return provider;
  }

  public TimeZone getTimeZone() {
    return timeZone;
  }

  /**
   * The only setter, letting a caller attach a TimeZone built separately after the response is
   * created.
   */
  public void setTimeZone(TimeZone timeZone) {
    this.timeZone = timeZone;
  }

  /**
   * Includes every part except timeZone; nested parts print through their own toString, so daily
   * appears as [Daily{...}, ...].
   */
  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("WeatherResponse{");
    sb.append("location=").append(location);
    sb.append(", provider=").append(provider);
    sb.append(", currentCondition=").append(currentCondition);
    sb.append(", daily=").append(daily);
    sb.append(", hourly=").append(hourly);
    sb.append('}');
    return sb.toString();
  }
}
