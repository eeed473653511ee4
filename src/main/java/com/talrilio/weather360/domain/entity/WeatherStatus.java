/*
 * Public face of a condition-plus-day-flag value; create forwards to AutoValue_WeatherStatus,
 * which rejects a null condition.
 */
package com.talrilio.weather360.domain.entity;

public abstract class WeatherStatus {
    public static WeatherStatus create(WeatherCondition weatherStatus, boolean isDay) {
        return new AutoValue_WeatherStatus(weatherStatus, isDay);
    }

    public abstract WeatherCondition weatherStatus();

    public abstract boolean isDay();
}
