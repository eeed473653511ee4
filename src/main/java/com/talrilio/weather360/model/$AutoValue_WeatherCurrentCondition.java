/*
 * Immutable holder for the five current-condition values of a WeatherCurrentCondition. The
 * constructor rejects null for every field except weatherStatus. The getters return the stored
 * values, and equals, hashCode and toString are all computed from the same five fields. The class
 * is abstract, so instances exist only through a subclass, which here adds parcel support.
 */
package com.talrilio.weather360.model;

import com.talrilio.weather360.domain.entity.WeatherCondition;

abstract class $AutoValue_WeatherCurrentCondition extends WeatherCurrentCondition {

    private final String temp;
    private final String feelsLike;
    private final String precipitation;
    private final WeatherCondition weatherStatus;
    private final String weatherStatusName;

    $AutoValue_WeatherCurrentCondition(
            String temp,
            String feelsLike,
            String precipitation,
            WeatherCondition weatherStatus,
            String weatherStatusName) {
        // Each null check runs before its assignment, so the first null argument throws a
        // NullPointerException naming that field, e.g. "Null temp", and no object is built.
        if (temp == null) {
            throw new NullPointerException("Null temp");
        }
        this.temp = temp;
        if (feelsLike == null) {
            throw new NullPointerException("Null feelsLike");
        }
        this.feelsLike = feelsLike;
        if (precipitation == null) {
            throw new NullPointerException("Null precipitation");
        }
        this.precipitation = precipitation;
        // weatherStatus is the only field that may be null, and equals and hashCode each have a
        // separate branch for that case.
        this.weatherStatus = weatherStatus;
        if (weatherStatusName == null) {
            throw new NullPointerException("Null weatherStatusName");
        }
        this.weatherStatusName = weatherStatusName;
    }

    @Override
    public String getTemp() {
        return temp;
    }

    @Override
    public String getFeelsLike() {
        return feelsLike;
    }

    @Override
    public String getPrecipitation() {
        return precipitation;
    }

    @Override
    public WeatherCondition getWeatherStatus() {
        return weatherStatus;
    }

    @Override
    public String getWeatherStatusName() {
        return weatherStatusName;
    }

    @Override
    public String toString() {
        return "WeatherCurrentCondition{"
                + "temp=" + temp + ", "
                + "feelsLike=" + feelsLike + ", "
                + "precipitation=" + precipitation + ", "
                + "weatherStatus=" + weatherStatus + ", "
                + "weatherStatusName=" + weatherStatusName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any WeatherCurrentCondition and reads its values through the getters, so two
        // objects with equal fields compare equal whatever their concrete class.
        if (o instanceof WeatherCurrentCondition) {
            WeatherCurrentCondition that = (WeatherCurrentCondition) o;
            return (this.temp.equals(that.getTemp()))
                    && (this.feelsLike.equals(that.getFeelsLike()))
                    && (this.precipitation.equals(that.getPrecipitation()))
                    && ((this.weatherStatus == null) ? (that.getWeatherStatus() == null) : this.weatherStatus.equals(that.getWeatherStatus()))
                    && (this.weatherStatusName.equals(that.getWeatherStatusName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field in declaration order: multiply by 1000003, then XOR in the field's
        // hash, with int overflow wrapping silently. A null weatherStatus contributes 0, which
        // keeps the hash consistent with equals treating two nulls as equal.
        int h = 1;
        h *= 1000003;
        h ^= temp.hashCode();
        h *= 1000003;
        h ^= feelsLike.hashCode();
        h *= 1000003;
        h ^= precipitation.hashCode();
        h *= 1000003;
        h ^= (weatherStatus == null) ? 0 : weatherStatus.hashCode();
        h *= 1000003;
        h ^= weatherStatusName.hashCode();
        return h;
    }

}
