/*
 * Public face of one hourly forecast entry: callers get instances from create, which forwards its
 * fifteen arguments in the same order to AutoValue_WeatherConditionHourly, and read them back
 * through the abstract accessors.
 */
package com.talrilio.weather360.domain.entity;

public abstract class WeatherConditionHourly {
    /**
     * Passing null for windDirection, weatherStatus or longWeatherDescription makes the
     * constructor throw NullPointerException, while a null precipitationType is accepted. Adjacent
     * int parameters such as humidityPercentage, dewPoint and pressure can be swapped without a
     * compile error.
     */
    public static WeatherConditionHourly create(long timeMillis,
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
                                                String longWeatherDescription
    ) {
        return new AutoValue_WeatherConditionHourly(
                timeMillis,
                temperature,
                windDirection,
                windSpeed,
                rainChancePercentage,
                precipitation,
                precipitationType,
                humidityPercentage,
                dewPoint,
                pressure,
                feelsLikeTemp,
                visibility,
                cloudCover,
                weatherStatus,
                longWeatherDescription
        );
    }

    /**
     * Folded into 32 bits for hashing and compared exactly in equals.
     */
    public abstract long timeMillis();

    public abstract int temperature();

    public abstract WindDirection windDirection();

    public abstract int windSpeed();

    public abstract int rainChancePercentage();

    /**
     * A float, compared bit for bit in equals, so NaN equals NaN.
     */
    public abstract float precipitation();

    /**
     * May return null; it is the one accessor here that can.
     */
    public abstract String precipitationType();

    public abstract int humidityPercentage();

    public abstract int dewPoint();

    public abstract int pressure();

    public abstract int feelsLikeTemp();

    public abstract int visibility();

    public abstract int cloudCover();

    public abstract WeatherCondition weatherStatus();

    public abstract String longWeatherDescription();
}
