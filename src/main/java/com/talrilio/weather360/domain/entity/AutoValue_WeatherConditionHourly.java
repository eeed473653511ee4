/*
 * Holds one hourly forecast entry as an immutable value: the constructor stores fifteen values and
 * refuses null for windDirection, weatherStatus and longWeatherDescription, while
 * precipitationType may be null. The accessors hand back the stored fields. toString, equals and
 * hashCode all walk the same fifteen fields in the same order, so two instances built from equal
 * arguments compare equal and hash alike. Instances come from WeatherConditionHourly.create, which
 * forwards its arguments unchanged in this order.
 */
package com.talrilio.weather360.domain.entity;

/**
 * Final and package-private, so code outside this package cannot construct or subclass it and
 * works only through the abstract WeatherConditionHourly type.
 */
final class AutoValue_WeatherConditionHourly extends WeatherConditionHourly {
  private final long timeMillis;
  private final int temperature;
  private final WindDirection windDirection;
  private final int windSpeed;
  private final int rainChancePercentage;
  /**
   * Kept as a float, so equals and hashCode compare its bit pattern rather than using ==.
   */
  private final float precipitation;
  private final String precipitationType;
  private final int humidityPercentage;
  private final int dewPoint;
  private final int pressure;
  private final int feelsLikeTemp;
  private final int visibility;
  private final int cloudCover;
  private final WeatherCondition weatherStatus;
  private final String longWeatherDescription;

  /**
   * The parameter order must match the call in WeatherConditionHourly.create exactly, because many
   * neighbouring parameters are ints and a swapped pair still compiles.
   */
  AutoValue_WeatherConditionHourly(
      long timeMillis,
      int temperature,
      WindDirection windDirection,
      int windSpeed,
      int rainChancePercentage,
      float precipitation,
      String precipitationType,
      int humidityPercentage,
      int dewPoint,
      int pressure,
      int feelsLikeTemp,
      int visibility,
      int cloudCover,
      WeatherCondition weatherStatus,
      String longWeatherDescription) {
    this.timeMillis = timeMillis;
    this.temperature = temperature;
    // The null checks run as the fields are assigned, so the first null among windDirection,
    // weatherStatus and longWeatherDescription throws a NullPointerException naming that field,
    // and no instance is returned.
    if (windDirection == null) {
      throw new NullPointerException("Null windDirection");
    }
    this.windDirection = windDirection;
    this.windSpeed = windSpeed;
    this.rainChancePercentage = rainChancePercentage;
    this.precipitation = precipitation;
    // There is no null check here: precipitationType is the one reference field allowed to be
    // null, which is why equals and hashCode guard it.
    this.precipitationType = precipitationType;
    this.humidityPercentage = humidityPercentage;
    this.dewPoint = dewPoint;
    this.pressure = pressure;
    this.feelsLikeTemp = feelsLikeTemp;
    this.visibility = visibility;
    this.cloudCover = cloudCover;
    if (weatherStatus == null) {
      throw new NullPointerException("Null weatherStatus");
    }
    this.weatherStatus = weatherStatus;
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
  public int temperature() {
    return temperature;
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
  public int humidityPercentage() {
    return humidityPercentage;
  }

  @Override
  public int dewPoint() {
    return dewPoint;
  }

  @Override
  public int pressure() {
    return pressure;
  }

  @Override
  public int feelsLikeTemp() {
    return feelsLikeTemp;
  }

  @Override
  public int visibility() {
    return visibility;
  }

  @Override
  public int cloudCover() {
    return cloudCover;
  }

  @Override
  public WeatherCondition weatherStatus() {
    return weatherStatus;
  }

  @Override
  public String longWeatherDescription() {
    return longWeatherDescription;
  }

  @Override
  public String toString() {
    // A null precipitationType prints as the text null, because string concatenation converts a
    // null reference that way.
    return "WeatherConditionHourly{"
        + "timeMillis=" + timeMillis + ", "
        + "temperature=" + temperature + ", "
        + "windDirection=" + windDirection + ", "
        + "windSpeed=" + windSpeed + ", "
        + "rainChancePercentage=" + rainChancePercentage + ", "
        + "precipitation=" + precipitation + ", "
        + "precipitationType=" + precipitationType + ", "
        + "humidityPercentage=" + humidityPercentage + ", "
        + "dewPoint=" + dewPoint + ", "
        + "pressure=" + pressure + ", "
        + "feelsLikeTemp=" + feelsLikeTemp + ", "
        + "visibility=" + visibility + ", "
        + "cloudCover=" + cloudCover + ", "
        + "weatherStatus=" + weatherStatus + ", "
        + "longWeatherDescription=" + longWeatherDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests against the abstract type and reads the other object through its accessors, so any
    // WeatherConditionHourly with the same values compares equal, not only this class.
    if (o instanceof WeatherConditionHourly) {
      WeatherConditionHourly that = (WeatherConditionHourly) o;
      return (this.timeMillis == that.timeMillis())
           && (this.temperature == that.temperature())
           && (this.windDirection.equals(that.windDirection()))
           && (this.windSpeed == that.windSpeed())
           && (this.rainChancePercentage == that.rainChancePercentage())
           && (Float.floatToIntBits(this.precipitation) == Float.floatToIntBits(that.precipitation()))
           && ((this.precipitationType == null) ? (that.precipitationType() == null) : this.precipitationType.equals(that.precipitationType()))
           && (this.humidityPercentage == that.humidityPercentage())
           && (this.dewPoint == that.dewPoint())
           && (this.pressure == that.pressure())
           && (this.feelsLikeTemp == that.feelsLikeTemp())
           && (this.visibility == that.visibility())
           && (this.cloudCover == that.cloudCover())
           && (this.weatherStatus.equals(that.weatherStatus()))
           && (this.longWeatherDescription.equals(that.longWeatherDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit time into 32 bits by XORing its high and low halves: for timeMillis = 2^32
    // + 5 the halves are 1 and 5, giving 4.
    h ^= (int) ((timeMillis >>> 32) ^ timeMillis);
    h *= 1000003;
    h ^= temperature;
    h *= 1000003;
    h ^= windDirection.hashCode();
    h *= 1000003;
    h ^= windSpeed;
    h *= 1000003;
    h ^= rainChancePercentage;
    h *= 1000003;
    h ^= Float.floatToIntBits(precipitation);
    h *= 1000003;
    // A null precipitationType contributes 0, matching the null handling in equals.
    h ^= (precipitationType == null) ? 0 : precipitationType.hashCode();
    h *= 1000003;
    h ^= humidityPercentage;
    h *= 1000003;
    h ^= dewPoint;
    h *= 1000003;
    h ^= pressure;
    h *= 1000003;
    h ^= feelsLikeTemp;
    h *= 1000003;
    h ^= visibility;
    h *= 1000003;
    h ^= cloudCover;
    h *= 1000003;
    h ^= weatherStatus.hashCode();
    h *= 1000003;
    h ^= longWeatherDescription.hashCode();
    return h;
  }

}
