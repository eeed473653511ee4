package com.talrilio.weather360.ui.configs.model;

import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;

/**
 * One location card of the "select location" grids. a() returns an AutoValue_Location, whose
 * constructor rejects a null id, name, stateName or temp.
 */
public abstract class Location implements Parcelable {
    public static Location a(String id, String name, String stateName, String temp, WeatherCondition weatherCondition) {
        return new AutoValue_Location(id, name, stateName, temp, weatherCondition);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getStateName();

    public abstract String getTemp();

    public abstract WeatherCondition getWeatherCondition();
}
