/*
 * Final-field implementation behind WeatherForecastViewModel.create. The constructor null-checks
 * each object argument, and the getters return the stored references. toString, equals and
 * hashCode walk the same twelve fields in declaration order, so a field added to one must be added
 * to all three to keep equal objects hashing equally.
 */
package com.talrilio.weather360.ui.weatherforecast.model;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;

import java.util.ArrayList;
import java.util.List;

final class WeatherForecastViewModelValue extends WeatherForecastViewModel {

  private final String currentTemp;
  private final String maxTemp;
  private final String minTemp;
  private final String status;
  private final long lastUpdate;
  private final City city;
  private final WeatherStatus weatherStatus;
  /**
   * The hourly and daily lists are stored and returned as the same references the caller passed,
   * so changing a list later changes what equals and hashCode see for this object.
   */
  private final List<HourlyChartDataPoint> hourly;
  private final TodayForecast today;
  private final TomorrowForecast tomorrow;
  private final ArrayList<DailyForecast> daily;
  private final String longWeatherDescription;

  WeatherForecastViewModelValue(String currentTemp, String maxTemp, String minTemp, String status,
      long lastUpdate, City city, WeatherStatus weatherStatus, List<HourlyChartDataPoint> hourly,
      TodayForecast today, TomorrowForecast tomorrow, ArrayList<DailyForecast> daily,
      String longWeatherDescription) {
    if (currentTemp == null) {
      throw new NullPointerException("Null currentTemp");
    }
    this.currentTemp = currentTemp;
    if (maxTemp == null) {
      throw new NullPointerException("Null maxTemp");
    }
    this.maxTemp = maxTemp;
    if (minTemp == null) {
      throw new NullPointerException("Null minTemp");
    }
    this.minTemp = minTemp;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    // No check here, because a primitive long cannot be null.
    this.lastUpdate = lastUpdate;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (weatherStatus == null) {
      throw new NullPointerException("Null weatherStatus");
    }
    this.weatherStatus = weatherStatus;
    if (hourly == null) {
      throw new NullPointerException("Null hourly");
    }
    this.hourly = hourly;
    if (today == null) {
      throw new NullPointerException("Null today");
    }
    this.today = today;
    if (tomorrow == null) {
      throw new NullPointerException("Null tomorrow");
    }
    this.tomorrow = tomorrow;
    if (daily == null) {
      throw new NullPointerException("Null daily");
    }
    this.daily = daily;
    if (longWeatherDescription == null) {
      throw new NullPointerException("Null longWeatherDescription");
    }
    this.longWeatherDescription = longWeatherDescription;
  }

  @Override
  public String getCurrentTemp() {
    return currentTemp;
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
  public String getStatus() {
    return status;
  }

  @Override
  public long getLastUpdate() {
    return lastUpdate;
  }

  @Override
  public City getCity() {
    return city;
  }

  @Override
  public WeatherStatus getWeatherStatus() {
    return weatherStatus;
  }

  @Override
  public List<HourlyChartDataPoint> getHourly() {
    return hourly;
  }

  @Override
  public TodayForecast getToday() {
    return today;
  }

  @Override
  public TomorrowForecast getTomorrow() {
    return tomorrow;
  }

  @Override
  public ArrayList<DailyForecast> getDaily() {
    return daily;
  }

  @Override
  public String getLongWeatherDescription() {
    return longWeatherDescription;
  }

  @Override
  public String toString() {
    return "WeatherForecastViewModel{"
        + "currentTemp=" + currentTemp + ", "
        + "maxTemp=" + maxTemp + ", "
        + "minTemp=" + minTemp + ", "
        + "status=" + status + ", "
        + "lastUpdate=" + lastUpdate + ", "
        + "city=" + city + ", "
        + "weatherStatus=" + weatherStatus + ", "
        + "hourly=" + hourly + ", "
        + "today=" + today + ", "
        + "tomorrow=" + tomorrow + ", "
        + "daily=" + daily + ", "
        + "longWeatherDescription=" + longWeatherDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any WeatherForecastViewModel through its getters. The today field goes
    // through TodayForecast.equals, which is not overridden and so matches only the same instance.
    // The lists compare element by element through the List equals contract.
    if (o instanceof WeatherForecastViewModel) {
      WeatherForecastViewModel that = (WeatherForecastViewModel) o;
      return (this.currentTemp.equals(that.getCurrentTemp()))
          && (this.maxTemp.equals(that.getMaxTemp()))
          && (this.minTemp.equals(that.getMinTemp()))
          && (this.status.equals(that.getStatus()))
          && (this.lastUpdate == that.getLastUpdate())
          && (this.city.equals(that.getCity()))
          && (this.weatherStatus.equals(that.getWeatherStatus()))
          && (this.hourly.equals(that.getHourly()))
          && (this.today.equals(that.getToday()))
          && (this.tomorrow.equals(that.getTomorrow()))
          && (this.daily.equals(that.getDaily()))
          && (this.longWeatherDescription.equals(that.getLongWeatherDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain as the other values, over all twelve fields
    // in equals order.
    int h = 1;
    h *= 1000003;
    h ^= currentTemp.hashCode();
    h *= 1000003;
    h ^= maxTemp.hashCode();
    h *= 1000003;
    h ^= minTemp.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    // Folds the 64-bit timestamp into the int hash: the high half is XORed onto the low half, and
    // the compound assignment keeps only the low 32 bits. For lastUpdate = 1L << 32 this gives 1 ^
    // (1L << 32), whose low 32 bits are 1, so h is XORed with 1.
    h ^= (lastUpdate >>> 32) ^ lastUpdate;
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= weatherStatus.hashCode();
    h *= 1000003;
    // Under the List contract this hash depends on every element's hash, in order.
    h ^= hourly.hashCode();
    h *= 1000003;
    // today contributes its identity hash, since TodayForecast does not override hashCode.
    h ^= today.hashCode();
    h *= 1000003;
    h ^= tomorrow.hashCode();
    h *= 1000003;
    h ^= daily.hashCode();
    h *= 1000003;
    h ^= longWeatherDescription.hashCode();
    return h;
  }

}
