/*
 * Gson model for the current weather in a forecast response. Each field is read from the JSON key
 * named in its SerializedName, and @Expose keeps it visible to a Gson set to handle only exposed
 * fields. The readings are boxed, so a key missing from the JSON leaves its getter returning null.
 * The one exception is weatherDescription, which keeps its "" start value when the key is absent.
 * An explicit JSON null still overwrites it.
 */
package com.talrilio.forecastapi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

public class CurrentCondition {
  @SerializedName("time") @Expose private Long time;
  /**
   * The Short readings must be whole numbers in the JSON. Gson reads them as integers, so a value
   * such as 21.5 fails parsing of the whole response.
   */
  @SerializedName("temp") @Expose private Short temp;
  @SerializedName("rainChance") @Expose private Short rainChance;
  @SerializedName("feelsLike") @Expose private Short feelsLike;
  @SerializedName("windSpeed") @Expose private Short windSpeed;
  @SerializedName("humidity") @Expose private Short humidity;
  @SerializedName("precipitationType") @Expose private String precipitationType;
  @SerializedName("dewPoint") @Expose private Short dewPoint;
  @SerializedName("cloudCover") @Expose private Short cloudCover;
  /**
   * Status and direction are parsed straight into the app's WeatherCondition and WindDirection
   * types, so the JSON values must be in a form Gson can map onto them.
   */
  @SerializedName("weatherStatus") @Expose private WeatherCondition weatherStatus;
  @SerializedName("windDirection") @Expose private WindDirection windDirection;
  @SerializedName("weatherDescription") @Expose private String weatherDescription = "";
  @SerializedName("uvIndex") @Expose private Short uvIndex;
  @SerializedName("pressure") @Expose private Short pressure;
  @SerializedName("visibility") @Expose private Short visibility;
  /**
   * Held as text, unlike the other readings, so callers must parse it themselves.
   */
  @SerializedName("perceptionMM") @Expose private String perceptionMM;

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

  public Short getUvIndex() {
    return uvIndex;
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
   * String fields are wrapped in single quotes, so an empty description prints as
   * weatherDescription='' and a missing type as precipitationType='null'. Neither pressure nor
   * perceptionMM is included.
   */
  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("CurrentCondition{");
    sb.append("time=").append(time);
    sb.append(", temp=").append(temp);
    sb.append(", rainChance=").append(rainChance);
    sb.append(", feelsLike=").append(feelsLike);
    sb.append(", windSpeed=").append(windSpeed);
    sb.append(", humidity=").append(humidity);
    sb.append(", precipitationType='").append(precipitationType).append('\'');
    sb.append(", dewPoint=").append(dewPoint);
    sb.append(", cloudCover=").append(cloudCover);
    sb.append(", weatherStatus=").append(weatherStatus);
    sb.append(", windDirection=").append(windDirection);
    sb.append(", uvIndex=").append(uvIndex);
    sb.append(", visibility=").append(visibility);
    sb.append(", weatherDescription='").append(weatherDescription).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
