/*
 * Immutable snapshot of current weather: timestamp, actual and felt temperature, wind speed and
 * direction, humidity, rain chance, precipitation amount and type, dew point, cloud cover, UV
 * index, visibility, condition, pressure, last-update time and a long description. windDirection,
 * weatherStatus and longWeatherDescription are required, and precipitationType is optional. The
 * remaining fields are primitives stored without range checks. equals, hashCode and toString walk
 * all seventeen fields in declaration order, so any new field has to be added to all three.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_WeatherConditionCurrent extends WeatherConditionCurrent {

  /**
   * Two separate long values are kept, timeMillis and lastUpdate. Both take part in equality, so
   * two snapshots that differ only in lastUpdate are unequal.
   */
  private final long timeMillis;
  private final int currentTemperature;
  private final int feelsLikeTemperature;
  private final int windSpeed;
  private final WindDirection windDirection;
  private final int humidityPercentage;
  private final int rainChancePercentage;
  /**
   * The only floating-point field, which is why equality and hashing handle it through
   * Float.floatToIntBits rather than ==.
   */
  private final float precipitation;
  /**
   * The only reference field allowed to be null; the constructor stores it without a check.
   */
  private final String precipitationType;
  private final int dewPointTemp;
  private final int cloudCover;
  private final int uvIndex;
  private final int visibility;
  private final WeatherCondition weatherStatus;
  private final int pressure;
  private final long lastUpdate;
  private final String longWeatherDescription;

  /**
   * Null checks run in parameter order, so when several required references are null the exception
   * names the earliest one: windDirection before weatherStatus before longWeatherDescription.
   * Integer values are not clamped, so a humidityPercentage of 150 or a negative uvIndex is stored
   * as given.
   */
  AutoValue_WeatherConditionCurrent(
      long timeMillis,
      int currentTemperature,
      int feelsLikeTemperature,
      int windSpeed,
      WindDirection windDirection,
      int humidityPercentage,
      int rainChancePercentage,
      float precipitation,
      String precipitationType,
      int dewPointTemp,
      int cloudCover,
      int uvIndex,
      int visibility,
      WeatherCondition weatherStatus,
      int pressure,
      long lastUpdate,
      String longWeatherDescription) {
    this.timeMillis = timeMillis;
    this.currentTemperature = currentTemperature;
    this.feelsLikeTemperature = feelsLikeTemperature;
    this.windSpeed = windSpeed;
    if (windDirection == null) {
      throw new NullPointerException("Null windDirection");
    }
    this.windDirection = windDirection;
    this.humidityPercentage = humidityPercentage;
    this.rainChancePercentage = rainChancePercentage;
    this.precipitation = precipitation;
    this.precipitationType = precipitationType;
    this.dewPointTemp = dewPointTemp;
    this.cloudCover = cloudCover;
    this.uvIndex = uvIndex;
    this.visibility = visibility;
    if (weatherStatus == null) {
      throw new NullPointerException("Null weatherStatus");
    }
    this.weatherStatus = weatherStatus;
    this.pressure = pressure;
    this.lastUpdate = lastUpdate;
    if (longWeatherDescription == null) {
      throw new NullPointerException("Null longWeatherDescription");
    }
    this.longWeatherDescription = longWeatherDescription;
  }

  @Override
  public long timeMillis() {
    return timeMillis;
  }

  @Override
  public int currentTemperature() {
    return currentTemperature;
  }

  @Override
  public int feelsLikeTemperature() {
    return feelsLikeTemperature;
  }

  @Override
  public int windSpeed() {
    return windSpeed;
  }

  @Override
  public WindDirection windDirection() {
    return windDirection;
  }

  @Override
  public int humidityPercentage() {
    return humidityPercentage;
  }

  @Override
  public int rainChancePercentage() {
    return rainChancePercentage;
  }

  @Override
  public float precipitation() {
    return precipitation;
  }

  @Override
  public String precipitationType() {
    return precipitationType;
  }

  @Override
  public int dewPointTemp() {
    return dewPointTemp;
  }

  @Override
  public int cloudCover() {
    return cloudCover;
  }

  @Override
  public int uvIndex() {
    return uvIndex;
  }

  @Override
  public int visibility() {
    return visibility;
  }

  @Override
  public WeatherCondition weatherStatus() {
    return weatherStatus;
  }

  @Override
  public int pressure() {
    return pressure;
  }

  @Override
  public long lastUpdate() {
    return lastUpdate;
  }

  @Override
  public String longWeatherDescription() {
    return longWeatherDescription;
  }

  @Override
  public String toString() {
    return "WeatherConditionCurrent{"
        + "timeMillis=" + timeMillis
        + ", currentTemperature=" + currentTemperature
        + ", feelsLikeTemperature=" + feelsLikeTemperature
        + ", windSpeed=" + windSpeed
        + ", windDirection=" + windDirection
        + ", humidityPercentage=" + humidityPercentage
        + ", rainChancePercentage=" + rainChancePercentage
        + ", precipitation=" + precipitation
        + ", precipitationType=" + precipitationType
        + ", dewPointTemp=" + dewPointTemp
        + ", cloudCover=" + cloudCover
        + ", uvIndex=" + uvIndex
        + ", visibility=" + visibility
        + ", weatherStatus=" + weatherStatus
        + ", pressure=" + pressure
        + ", lastUpdate=" + lastUpdate
        + ", longWeatherDescription=" + longWeatherDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeatherConditionCurrent) {
      WeatherConditionCurrent that = (WeatherConditionCurrent) o;
      // Primitives compare by == and the required references by equals, and the other object may
      // be any WeatherConditionCurrent read through its accessors. precipitation is compared by
      // bit pattern, so NaN equals NaN while 0.0f and -0.0f are unequal, unlike with ==. A null
      // precipitationType matches only another null.
      return (this.timeMillis == that.timeMillis())
           && (this.currentTemperature == that.currentTemperature())
           && (this.feelsLikeTemperature == that.feelsLikeTemperature())
           && (this.windSpeed == that.windSpeed())
           && (this.windDirection.equals(that.windDirection()))
           && (this.humidityPercentage == that.humidityPercentage())
           && (this.rainChancePercentage == that.rainChancePercentage())
           && (Float.floatToIntBits(this.precipitation) == Float.floatToIntBits(that.precipitation()))
           && (this.precipitationType == null ? that.precipitationType() == null : this.precipitationType.equals(that.precipitationType()))
           && (this.dewPointTemp == that.dewPointTemp())
           && (this.cloudCover == that.cloudCover())
           && (this.uvIndex == that.uvIndex())
           && (this.visibility == that.visibility())
           && (this.weatherStatus.equals(that.weatherStatus()))
           && (this.pressure == that.pressure())
           && (this.lastUpdate == that.lastUpdate())
           && (this.longWeatherDescription.equals(that.longWeatherDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Longs are folded by XORing the top 32 bits into the bottom 32. For example, timeMillis 1L <<
    // 32 folds to 1.
    h ^= (int) ((timeMillis >>> 32) ^ timeMillis);
    h *= 1000003;
    // int fields are XORed in unchanged, so a negative temperature such as -5 contributes its
    // two's-complement bits directly.
    h ^= currentTemperature;
    h *= 1000003;
    h ^= feelsLikeTemperature;
    h *= 1000003;
    h ^= windSpeed;
    h *= 1000003;
    h ^= windDirection.hashCode();
    h *= 1000003;
    h ^= humidityPercentage;
    h *= 1000003;
    h ^= rainChancePercentage;
    h *= 1000003;
    // Uses the same bit pattern that equals compares, which keeps hashCode consistent with equals
    // for NaN and for the two signed zeros.
    h ^= Float.floatToIntBits(precipitation);
    h *= 1000003;
    // A null precipitationType contributes 0, matching equals, which treats two nulls as equal.
    h ^= (precipitationType == null) ? 0 : precipitationType.hashCode();
    h *= 1000003;
    h ^= dewPointTemp;
    h *= 1000003;
    h ^= cloudCover;
    h *= 1000003;
    h ^= uvIndex;
    h *= 1000003;
    h ^= visibility;
    h *= 1000003;
    h ^= weatherStatus.hashCode();
    h *= 1000003;
    h ^= pressure;
    h *= 1000003;
    h ^= (int) ((lastUpdate >>> 32) ^ lastUpdate);
    h *= 1000003;
    h ^= longWeatherDescription.hashCode();
    return h;
  }

}
