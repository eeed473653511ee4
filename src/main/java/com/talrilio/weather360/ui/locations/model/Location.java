/*
 * Public abstract type for a stored location. Its static create factory returns the parcelable
 * AutoValue_Location, so callers only see the abstract getters and Parcelable.
 */
package com.talrilio.weather360.ui.locations.model;

import android.os.Parcelable;

import com.talrilio.weather360.model.WeatherCurrentCondition;

public abstract class Location implements Parcelable {
    /**
     * Throws NullPointerException if id, name or stateName is null; currentCondition may be null.
     */
    public static Location create(String id, String name, String stateName, float longitude, float latitude, WeatherCurrentCondition currentCondition, int timeZoneOffset, boolean autoLocated) {
        return new AutoValue_Location(id, name, stateName, longitude, latitude, currentCondition, timeZoneOffset, autoLocated);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getStateName();

    public abstract float getLongitude();

    public abstract float getLatitude();

    public abstract WeatherCurrentCondition getCurrentCondition();

    public abstract int getTimeZoneOffset();

    public abstract boolean isAutoLocated();
}
