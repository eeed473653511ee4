/*
 * Describes a place as an immutable value with an id, a display name, a state name, coordinates,
 * an auto-location flag and a time zone offset. One factory builds it from parts, and the other
 * copies an existing city under a new name.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class City {
    public static final String AUTO_LOCATED = "AUTO_LOCATED";

    /**
     * Copies every field of city except the name, which is replaced by the name argument; a null
     * city throws NullPointerException on the first accessor call.
     */
    public static City create(City city, String name) {
        return new AutoValue_City(
                city.id(),
                name,
                city.stateName(),
                city.latitude(),
                city.longitude(),
                city.isAutoLocated(),
                city.timeZoneOffset());
    }

    public static City create(String id,
                              String name,
                              String stateName,
                              float latitude,
                              float longitude,
                              boolean isAutoLocated, int timeZoneOffset) {
        return new AutoValue_City(
                id,
                name,
                stateName,
                latitude,
                longitude,
                isAutoLocated, timeZoneOffset);
    }

    public abstract String id();

    public abstract String name();

    public abstract String stateName();

    public abstract float latitude();

    public abstract float longitude();

    public abstract boolean isAutoLocated();

    public abstract int timeZoneOffset();

}
