/*
 * Holds one day of the forecast as an immutable value: date, high and low temperature, wind, cloud
 * cover, dew point, humidity, precipitation amount and type, pressure, rain chance, UV index,
 * visibility, a condition and a long description.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class WeatherConditionDaily {
    /**
     * create takes its sixteen parameters in one order and passes them on in another, the order
     * the accessors are declared in. For example, windDirection is the thirteenth parameter but
     * the fourth value in the call. When adding a field, keep the call in step with the accessor
     * list.
     */
    public static WeatherConditionDaily create(long date,
                                               int maxTemperature,
                                               int minTemperature,
                                               int cloudCover,
                                               int dewPointTemp,
                                               float precipitation,
                                               String precipitationType,
                                               int humidityPercentage,
                                               int pressure,
                                               int rainChangePercentage,
                                               int uvIndex,
                                               int visibility,
                                               WindDirection windDirection,
                                               WeatherCondition weatherStatus,
                                               int windSpeed,
                                               String longWeatherDescription
    ) {
        return new AutoValue_WeatherConditionDaily(
                date,
                maxTemperature,
                minTemperature,
                windDirection,
                cloudCover,
                dewPointTemp,
                humidityPercentage,
                precipitation,
                precipitationType,
                pressure,
                rainChangePercentage,
                uvIndex,
                visibility,
                weatherStatus,
                windSpeed,
                longWeatherDescription
        );
    }

    public abstract long date();

    public abstract int maxTemperature();

    public abstract int minTemperature();

    public abstract WindDirection windDirection();

    public abstract int cloudCover();

    public abstract int dewPointTemp();

    public abstract int humidityPercentage();

    public abstract float precipitation();

    public abstract String precipitationType();

    public abstract int pressure();

    public abstract int rainChangePercentage();

    public abstract int uvIndex();

    public abstract int visibility();

    public abstract WeatherCondition weatherStatus();

    public abstract int windSpeed();

    public abstract String longWeatherDescription();
}
