/*
 * Holds one current-conditions reading for a city and provider, as a subclass of a_2 with plain
 * getters over its fields. The full constructor fills in the weather values, while rowId and
 * lastUpdated keep their defaults until a() stamps lastUpdated and then runs the base a(). equals
 * and hashCode cover all twenty fields, including rowId and lastUpdated, so two readings with
 * identical weather but different save times are not equal.
 */
package com.talrilio.weather.database.currentcondition;

import com.raizlabs.android.dbflow.structure.a_2;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

public class CurrentWeather extends a_2 {

  /**
   * Never set in this class, so it stays 0 on new instances, yet it still takes part in equals and
   * hashCode.
   */
  int rowId;

  long timestamp;

  int pressure;

  int humidity;

  int windSpeed;

  int visibility;

  /**
   * The only float field; because the constructor takes it as an int, values passed that way are
   * whole numbers.
   */
  float precipitation;

  int uvIndex;

  int dewPoint;

  int feelsLike;

  int sunrise;

  int sunset;

  int aqi;

  /**
   * Written only by a(), in milliseconds since the epoch, and 0 on any instance not yet passed
   * through a().
   */
  long lastUpdated;

  String shortDescription;

  String longDescription;

  SQLiteProvider province;

  LocationEntity city;

  WeatherCondition condition;

  WindDirection windDirection;

  public CurrentWeather() {
  }

  /**
   * @param city             City
   * @param province         Provider
   * @param shortDescription Description
   */
  public CurrentWeather(
      LocationEntity city,
      SQLiteProvider province,
      long timestamp,
      int pressure,
      WeatherCondition condition,
      WindDirection windDirection,
      int windSpeed,
      int humidity,
      int aqi,
      int visibility,
      int precipitation,
      String shortDescription,
      int uvIndex,
      int dewPoint,
      int feelsLike,
      int sunset,
      int sunrise,
      String longDescription) {
    // Arguments are positional and many are ints, so order matters: sunset comes before sunrise,
    // and humidity and aqi follow windSpeed. rowId and lastUpdated are not among them.
    this.province = province;
    this.city = city;
    this.timestamp = timestamp;
    this.pressure = pressure;
    this.condition = condition;
    this.windDirection = windDirection;
    this.windSpeed = windSpeed;
    this.visibility = visibility;
    this.precipitation = precipitation;
    this.shortDescription = shortDescription;
    this.uvIndex = uvIndex;
    this.dewPoint = dewPoint;
    this.feelsLike = feelsLike;
    this.sunset = sunset;
    this.sunrise = sunrise;
    this.humidity = humidity;
    this.aqi = aqi;
    this.longDescription = longDescription;
  }

  @Override
  public void a() {
    // Stamped before super.a() so the value is already set when the base step runs; each call
    // overwrites it with the new time.
    lastUpdated = System.currentTimeMillis();
    super.a();
  }

  public long getTimestamp() {
    return timestamp;
  }

  public int getPressure() {
    return pressure;
  }

  public int getHumidity() {
    return humidity;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // CurrentWeather.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    CurrentWeather that = (CurrentWeather) obj;

    // Float.compare is used for precipitation, so NaN equals NaN and 0.0f differs from -0.0f.
    // windDirection and condition are compared with ==, so they match only when they are the same
    // reference.
    return rowId == that.rowId &&
        timestamp == that.timestamp &&
        pressure == that.pressure &&
        humidity == that.humidity &&
        windSpeed == that.windSpeed &&
        visibility == that.visibility &&
        Float.compare(that.precipitation, precipitation) == 0 &&
        uvIndex == that.uvIndex &&
        dewPoint == that.dewPoint &&
        feelsLike == that.feelsLike &&
        sunrise == that.sunrise &&
        sunset == that.sunset &&
        aqi == that.aqi &&
        lastUpdated == that.lastUpdated &&
        (city != null ? city.equals(that.city) : that.city == null) &&
        (province != null ? province.equals(that.province) : that.province == null) &&
        windDirection == that.windDirection &&
        (shortDescription != null ? shortDescription.equals(that.shortDescription)
            : that.shortDescription == null) &&
        (longDescription != null ? longDescription.equals(that.getLongDescription())
            : that.getLongDescription() == null) &&
        condition == that.condition;
  }

  public WindDirection getWindDirection() {
    return windDirection;
  }

  public int getWindSpeed() {
    return windSpeed;
  }

  public int getVisibility() {
    return visibility;
  }

  @Override
  public int hashCode() {
    // Starts from rowId and folds in each field with the multiplier 31. The order differs from
    // equals, but the fields are the same, so equal objects hash alike.
    int result = rowId;
    result = 31 * result + (city != null ? city.hashCode() : 0);
    result = 31 * result + (province != null ? province.hashCode() : 0);
    // A long is folded into an int by XOR of its high and low halves; for example, 0x100000002
    // gives 1 ^ 2 = 3.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + pressure;
    result = 31 * result + humidity;
    result = 31 * result + (windDirection != null ? windDirection.hashCode() : 0);
    result = 31 * result + windSpeed;
    result = 31 * result + visibility;
    // In Java -0.0f == +0.0f, so both zeros hash to 0 here. equals still tells them apart, which
    // is allowed because unequal objects may share a hash.
    result = 31 * result + (precipitation != +0.0f ? Float.floatToIntBits(precipitation) : 0);
    result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
    result = 31 * result + uvIndex;
    result = 31 * result + dewPoint;
    result = 31 * result + feelsLike;
    result = 31 * result + sunrise;
    result = 31 * result + sunset;
    result = 31 * result + (condition != null ? condition.hashCode() : 0);
    result = 31 * result + aqi;
    result = 31 * result + (int) (lastUpdated ^ (lastUpdated >>> 32));
    result = 31 * result + (longDescription != null ? longDescription.hashCode() : 0);
    return result;
  }

  public float getPrecipitation() {
    return precipitation;
  }

  public String getShortDescription() {
    return shortDescription;
  }

  public int getUvIndex() {
    return uvIndex;
  }

  public int getDewPoint() {
    return dewPoint;
  }

  public int getFeelsLike() {
    return feelsLike;
  }

  public int getSunrise() {
    return sunrise;
  }

  public int getSunset() {
    return sunset;
  }

  public WeatherCondition getCondition() {
    return condition;
  }

  public int getAqi() {
    return aqi;
  }

  public long getLastUpdated() {
    return lastUpdated;
  }

  public String getLongDescription() {
    return longDescription;
  }
}
