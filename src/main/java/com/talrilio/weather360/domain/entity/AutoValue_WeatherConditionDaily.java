/*
 * Immutable forecast for one day: a date, maximum and minimum temperature, wind direction and
 * speed, humidity, rain percentage, precipitation amount and type, dew point, cloud cover, UV
 * index, visibility, condition, pressure and a long description. Wind direction, condition and
 * description must be non-null, precipitationType may be null, and primitives are stored as given.
 * equals and hashCode cover all sixteen fields in declaration order.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_WeatherConditionDaily extends WeatherConditionDaily {

  /**
   * The only long field here; it is compared with == and folded into 32 bits for hashing.
   */
  private final long date;
  /**
   * No ordering between maxTemperature and minTemperature is enforced, so a maximum below the
   * minimum is stored as given.
   */
  private final int maxTemperature;
  private final int minTemperature;
  private final WindDirection windDirection;
  private final int windSpeed;
  private final int humidityPercentage;
  private final int rainChangePercentage;
  private final float precipitation;
  private final String precipitationType;
  private final int dewPointTemp;
  private final int cloudCover;
  private final int uvIndex;
  private final int visibility;
  private final WeatherCondition weatherStatus;
  private final int pressure;
  private final String longWeatherDescription;

  /**
   * Each required reference is checked just before it is stored, so a null windDirection fails
   * before weatherStatus or longWeatherDescription is examined. Any failed check discards the
   * object being built.
   */
  AutoValue_WeatherConditionDaily(
      long date,
      int maxTemperature,
      int minTemperature,
      WindDirection windDirection,
      int windSpeed,
      int humidityPercentage,
      int rainChangePercentage,
      float precipitation,
      String precipitationType,
      int dewPointTemp,
      int cloudCover,
      int uvIndex,
      int visibility,
      WeatherCondition weatherStatus,
      int pressure,
      String longWeatherDescription) {
    this.date = date;
    this.maxTemperature = maxTemperature;
    this.minTemperature = minTemperature;
    if (windDirection == null) {
      throw new NullPointerException("Null windDirection");
    }
    this.windDirection = windDirection;
    this.windSpeed = windSpeed;
    this.humidityPercentage = humidityPercentage;
    this.rainChangePercentage = rainChangePercentage;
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
    if (longWeatherDescription == null) {
      throw new NullPointerException("Null longWeatherDescription");
    }
    this.longWeatherDescription = longWeatherDescription;
  }

  @Override
  public long date() {
    return date;
  }

  @Override
  public int maxTemperature() {
    return maxTemperature;
  }

  @Override
  public int minTemperature() {
    return minTemperature;
  }

  @Override
  public WindDirection windDirection() {
    return windDirection;
  }

  @Override
  public int windSpeed() {
    return windSpeed;
  }

  @Override
  public int humidityPercentage() {
    return humidityPercentage;
  }

  @Override
  public int rainChangePercentage() {
    return rainChangePercentage;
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
  public String longWeatherDescription() {
    return longWeatherDescription;
  }

  @Override
  public String toString() {
    return "WeatherConditionDaily{"
        + "date=" + date
        + ", maxTemperature=" + maxTemperature
        + ", minTemperature=" + minTemperature
        + ", windDirection=" + windDirection
        + ", windSpeed=" + windSpeed
        + ", humidityPercentage=" + humidityPercentage
        + ", rainChangePercentage=" + rainChangePercentage
        + ", precipitation=" + precipitation
        + ", precipitationType=" + precipitationType
        + ", dewPointTemp=" + dewPointTemp
        + ", cloudCover=" + cloudCover
        + ", uvIndex=" + uvIndex
        + ", visibility=" + visibility
        + ", weatherStatus=" + weatherStatus
        + ", pressure=" + pressure
        + ", longWeatherDescription=" + longWeatherDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeatherConditionDaily) {
      WeatherConditionDaily that = (WeatherConditionDaily) o;
      // Accepts any WeatherConditionDaily. precipitation compares by bit pattern, so NaN matches
      // NaN but 0.0f and -0.0f do not, and a null precipitationType matches only another null.
      return (this.date == that.date())
           && (this.maxTemperature == that.maxTemperature())
           && (this.minTemperature == that.minTemperature())
           && (this.windDirection.equals(that.windDirection()))
           && (this.windSpeed == that.windSpeed())
           && (this.humidityPercentage == that.humidityPercentage())
           && (this.rainChangePercentage == that.rainChangePercentage())
           && (Float.floatToIntBits(this.precipitation) == Float.floatToIntBits(that.precipitation()))
           && (this.precipitationType == null ? that.precipitationType() == null : this.precipitationType.equals(that.precipitationType()))
           && (this.dewPointTemp == that.dewPointTemp())
           && (this.cloudCover == that.cloudCover())
           && (this.uvIndex == that.uvIndex())
           && (this.visibility == that.visibility())
           && (this.weatherStatus.equals(that.weatherStatus()))
           && (this.pressure == that.pressure())
           && (this.longWeatherDescription.equals(that.longWeatherDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, with int
    // overflow wrapping. For example, date 7 gives 1000003 ^ 7 = 1000004 after the first step.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= maxTemperature;
    h *= 1000003;
    h ^= minTemperature;
    h *= 1000003;
    h ^= windDirection.hashCode();
    h *= 1000003;
    h ^= windSpeed;
    h *= 1000003;
    h ^= humidityPercentage;
    h *= 1000003;
    h ^= rainChangePercentage;
    h *= 1000003;
    // Hashes the same bits that equals compares, so equal objects get equal hashes even when
    // precipitation is NaN.
    h ^= Float.floatToIntBits(precipitation);
    h *= 1000003;
    // A null type adds 0, consistent with equals treating two nulls as equal.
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
    // weatherStatus and windDirection cannot be null here because the constructor rejected null,
    // so their hashCode calls need no guard.
    h ^= weatherStatus.hashCode();
    h *= 1000003;
    h ^= pressure;
    h *= 1000003;
    // longWeatherDescription is the last field mixed in; a new field must be added to equals,
    // hashCode and toString alike to keep them consistent.
    h ^= longWeatherDescription.hashCode();
    return h;
  }

}
