/*
 * Abstract Parcelable type for the current weather condition. Five getters define its values, and
 * create returns the parcelable implementation, which rejects null for every argument except
 * weatherStatus.
 */
package com.talrilio.weather360.model;

import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;

public abstract class WeatherCurrentCondition implements Parcelable {

    public abstract String getTemp();

    public abstract String getFeelsLike();

    public abstract String getPrecipitation();

    public abstract WeatherCondition getWeatherStatus();

    public abstract String getWeatherStatusName();

    /**
     * Passes the arguments through in order; a null temp, feelsLike, precipitation or
     * weatherStatusName throws NullPointerException.
     */
    public static WeatherCurrentCondition create(
            String temp,
            String feelsLike,
            String precipitation,
            WeatherCondition weatherStatus,
            String weatherStatusName) {
        return new AutoValue_WeatherCurrentCondition(temp, feelsLike, precipitation,
                weatherStatus, weatherStatusName);
    }


}
