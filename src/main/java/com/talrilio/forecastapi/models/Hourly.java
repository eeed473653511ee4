/*
 * Gson model for one hour of the forecast, filled from the JSON keys named in each SerializedName
 * and marked @Expose for a Gson set to handle only exposed fields. It matches the
 * current-conditions model apart from having no UV index. Every reading is boxed, so an absent key
 * gives null from its getter. The exception is weatherDescription, which starts as "" and stays so
 * unless the JSON supplies the key.
 */
package com.talrilio.forecastapi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

public class Hourly {
  @SerializedName("time") @Expose private Long time;
  /**
   * Numeric readings are Shorts read by Gson as integers, so a fractional value such as 12.3 stops
   * parsing of the response.
   */
  @SerializedName("temp") @Expose private Short temp;
  @SerializedName("rainChance") @Expose private Short rainChance;
  @SerializedName("humidity") @Expose private Short humidity;
  @SerializedName("dewPoint") @Expose private Short dewPoint;
  @SerializedName("cloudCover") @Expose private Short cloudCover;
  @SerializedName("weatherStatus") @Expose private WeatherCondition weatherStatus;
  @SerializedName("windDirection") @Expose private WindDirection windDirection;
  @SerializedName("feelsLike") @Expose private Short feelsLike;
  @SerializedName("precipitationType") @Expose private String precipitationType;
  @SerializedName("windSpeed") @Expose private Short windSpeed;
  /**
   * A String, as in CurrentCondition and Daily, so a fractional amount such as 0.4 parses.
   */
  @SerializedName("perceptionMM") @Expose private String perceptionMM;
  @SerializedName("pressure") @Expose private Short pressure;
  @SerializedName("visibility") @Expose private Short visibility;
  /**
   * The "" start survives only when the key is missing; a JSON null replaces it.
   */
  @SerializedName("weatherDescription") @Expose private String weatherDescription = "";

  public Short getCloudCover() {
    return cloudCover;
  }

  public Short getDewPoint() {
    return dewPoint;
  }

  public Short getFeelsLike() {
    return feelsLike;
  }

  public Short getHumidity() {
    return humidity;
  }

  public String getPerceptionMM() {
    return perceptionMM;
  }

  public String getPrecipitationType() {
    return precipitationType;
  }

  public Short getPressure() {
    return pressure;
  }

  public Short getRainChance() {
    return rainChance;
  }

  public Short getTemp() {
    return temp;
  }

  public Long getTime() {
    return time;
  }

  public Short getVisibility() {
    return visibility;
  }

  public String getWeatherDescription() {
    return weatherDescription;
  }

  public WeatherCondition getWeatherStatus() {
    return weatherStatus;
  }

  public WindDirection getWindDirection() {
    return windDirection;
  }

  public Short getWindSpeed() {
    return windSpeed;
  }

  /**
   * Quoted fields show their quotes even when empty, e.g. weatherDescription='', and pressure and
   * perceptionMM are not printed.
   */
  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("Hourly{");
    sb.append("time=").append(time);
    sb.append(", temp=").append(temp);
    sb.append(", rainChance=").append(rainChance);
    sb.append(", humidity=").append(humidity);
    sb.append(", dewPoint=").append(dewPoint);
    sb.append(", cloudCover=").append(cloudCover);
    sb.append(", weatherStatus=").append(weatherStatus);
    sb.append(", windDirection=").append(windDirection);
    sb.append(", feelsLike=").append(feelsLike);
    sb.append(", windSpeed=").append(windSpeed);
    sb.append(", precipitationType='").append(precipitationType).append('\'');
    sb.append(", visibility=").append(visibility);
    sb.append(", weatherDescription='").append(weatherDescription).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
