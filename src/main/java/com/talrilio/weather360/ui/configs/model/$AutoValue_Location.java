/*
 * Holds the immutable fields of a Location value and supplies its accessors, toString, equals and
 * hashCode. The constructor rejects null for id, name, stateName and temp, while weatherCondition
 * may be null. equals and hashCode handle that one nullable field explicitly. AutoValue_Location
 * extends this class to add Parcel support.
 */
package com.talrilio.weather360.ui.configs.model;

import com.talrilio.weather360.domain.entity.WeatherCondition;

abstract class $AutoValue_Location extends Location {
    private final String id;
    private final String name;
    private final String stateName;
    private final String temp;
    private final WeatherCondition weatherCondition;

    /**
     * Throws a NullPointerException naming the first null required argument, checked in the order
     * id, name, stateName, temp.
     */
    $AutoValue_Location(
            String id,
            String name,
            String stateName,
            String temp,
            WeatherCondition weatherCondition) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (stateName == null) {
            throw new NullPointerException("Null stateName");
        }
        this.stateName = stateName;
        if (temp == null) {
            throw new NullPointerException("Null temp");
        }
        this.temp = temp;
        // There is no null check here, so a Location without a weather condition is allowed.
        // WidgetLocationAdapter then skips the temperature, colors and icon for it.
        this.weatherCondition = weatherCondition;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStateName() {
        return stateName;
    }

    @Override
    public String getTemp() {
        return temp;
    }

    @Override
    public WeatherCondition getWeatherCondition() {
        return weatherCondition;
    }

    @Override
    public String toString() {
        return "Location{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "stateName=" + stateName + ", "
                + "temp=" + temp + ", "
                + "weatherCondition=" + weatherCondition
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters against any Location, not only this class. Two
        // implementations holding the same five values are therefore equal.
        if (o instanceof Location) {
            Location that = (Location) o;
            return (this.id.equals(that.getId()))
                    && (this.name.equals(that.getName()))
                    && (this.stateName.equals(that.getStateName()))
                    && (this.temp.equals(that.getTemp()))
                    && ((this.weatherCondition == null) ? (that.getWeatherCondition() == null) : this.weatherCondition.equals(that.getWeatherCondition()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field's hash, in declaration order. A null
        // weatherCondition contributes 0, which agrees with equals treating two nulls as equal.
        // For example, after the first two steps h is 1000003 XOR id.hashCode(). Integer overflow
        // simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= stateName.hashCode();
        h *= 1000003;
        h ^= temp.hashCode();
        h *= 1000003;
        h ^= (weatherCondition == null) ? 0 : weatherCondition.hashCode();
        return h;
    }
}
