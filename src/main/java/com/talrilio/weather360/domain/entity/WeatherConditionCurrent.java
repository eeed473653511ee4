/*
 * Holds the current conditions as an immutable value: temperatures, wind, rain, humidity, cloud
 * cover, pressure, UV index, visibility, a condition, a long description and two long time values,
 * timeMillis and lastUpdate. create forwards its seventeen arguments in the order the accessors
 * are declared.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

@AutoValue
public abstract class WeatherConditionCurrent {
    /**
     * Many neighbouring parameters are ints (temperatures, speeds, percentages), so a swapped pair
     * compiles and stores wrong values; keep this order in step with the accessor declarations
     * when adding a field.
     */
    public static WeatherConditionCurrent create(long timeMillis,
                                                 int currentTemperature,
                                                 int dewPointTemp,
                                                 int feelsLikeTemperature,
                                                 WindDirection windDirection,
                                                 int windSpeed,
                                                 int rainChancePercentage,
                                                 float precipitation,
                                                 String precipitationType,
                                                 int humidityPercentage,
                                                 int cloudCover,
                                                 int pressure,
                                                 int uvIndex,
                                                 WeatherCondition weatherStatus,
                                                 int visibility,
                                                 long lastUpdate,
                                                 String longWeatherDescription) {
        return new AutoValue_WeatherConditionCurrent(
                timeMillis,
                currentTemperature,
                dewPointTemp,
                feelsLikeTemperature,
                windDirection,
                windSpeed,
                rainChancePercentage,
                precipitation,
                precipitationType,
                humidityPercentage,
                cloudCover,
                pressure,
                uvIndex,
                weatherStatus,
                visibility,
                lastUpdate,
                longWeatherDescription
        );
    }

    public abstract long timeMillis();

    public abstract int currentTemperature();

    public abstract int dewPointTemp();

    public abstract int feelsLikeTemperature();

    public abstract WindDirection windDirection();

    public abstract int windSpeed();


    public abstract int rainChancePercentage();

    public abstract float precipitation();

    @Nullable
    public abstract String precipitationType();

    public abstract int humidityPercentage();

    public abstract int cloudCover();

    public abstract int pressure();

    public abstract int uvIndex();

    public abstract WeatherCondition weatherStatus();

    public abstract int visibility();

    /**
     * A second long time value beside timeMillis, stored exactly as passed.
     */
    public abstract long lastUpdate();

    public abstract String longWeatherDescription();
}
