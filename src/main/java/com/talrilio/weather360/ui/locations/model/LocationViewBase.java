/*
 * Public abstract type for location display data: the Location fields plus sunrise and sunset
 * values. Its create factory returns the package-private LocationView, so that class can only be
 * built through here.
 */
package com.talrilio.weather360.ui.locations.model;

import com.talrilio.weather360.model.WeatherCurrentCondition;

public abstract class LocationViewBase {
    /**
     * Arguments are passed through in the same order. isAutoLocated becomes the autoLocated field,
     * and a null id, name or stateName throws NullPointerException from the LocationView
     * constructor.
     */
    public static LocationViewBase create(String id,
                                          String name,
                                          String stateName,
                                          float longitude,
                                          float latitude,
                                          WeatherCurrentCondition currentCondition,
                                          int timeZoneOffset,
                                          boolean isAutoLocated,
                                          long sunRise,
                                          long sunDown) {
        return new LocationView(id, name, stateName, longitude, latitude, currentCondition, timeZoneOffset, isAutoLocated, sunRise, sunDown);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getStateName();

    public abstract float getLongitude();

    public abstract float getLatitude();

    public abstract WeatherCurrentCondition getCurrentCondition();

    public abstract int getTimeZoneOffset();

    public abstract boolean isAutoLocated();

    public abstract long getSunRise();

    public abstract long getSunDown();
}
