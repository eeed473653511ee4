/*
 * Immutable value base for Location that stores all eight fields and implements the abstract
 * getters. It also gives equals, hashCode and toString that work over every field. The concrete
 * parcelable subclass only adds the parceling code on top of this.
 */
package com.talrilio.weather360.ui.locations.model;

import com.talrilio.weather360.model.WeatherCurrentCondition;

abstract class $AutoValue_Location extends Location {
    private final String id;
    private final String name;
    private final String stateName;
    private final float longitude;
    private final float latitude;
    private final WeatherCurrentCondition currentCondition;
    private final int timeZoneOffset;
    private final boolean autoLocated;

    /**
     * id, name and stateName are checked in that order, and the first null throws a
     * NullPointerException naming that field; currentCondition may be null, and the numeric fields
     * take any value.
     */
    $AutoValue_Location(String id, String name, String stateName, float longitude, float latitude, WeatherCurrentCondition currentCondition, int timeZoneOffset, boolean autoLocated) {
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            if (name == null) {
                throw new NullPointerException("Null name");
            } else {
                this.name = name;
                if (stateName == null) {
                    throw new NullPointerException("Null stateName");
                } else {
                    this.stateName = stateName;
                    this.longitude = longitude;
                    this.latitude = latitude;
                    this.currentCondition = currentCondition;
                    this.timeZoneOffset = timeZoneOffset;
                    this.autoLocated = autoLocated;
                }
            }
        }
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getStateName() {
        return this.stateName;
    }

    public float getLongitude() {
        return this.longitude;
    }

    public float getLatitude() {
        return this.latitude;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Location) {
            Location that = (Location) o;
            // Accepts any Location, not just this class, and compares floats by bit pattern: NaN
            // equals NaN, while 0.0f and -0.0f differ. This matches the float handling in
            // hashCode.
            return this.id.equals(that.getId()) && this.name.equals(that.getName()) && this.stateName.equals(that.getStateName()) && Float.floatToIntBits(this.longitude) == Float.floatToIntBits(that.getLongitude()) && Float.floatToIntBits(this.latitude) == Float.floatToIntBits(that.getLatitude()) && (this.currentCondition == null ? that.getCurrentCondition() == null : this.currentCondition.equals(that.getCurrentCondition())) && this.timeZoneOffset == that.getTimeZoneOffset() && this.autoLocated == that.isAutoLocated();
        } else {
            return false;
        }
    }

    public WeatherCurrentCondition getCurrentCondition() {
        return this.currentCondition;
    }

    public int getTimeZoneOffset() {
        return this.timeZoneOffset;
    }

    public boolean isAutoLocated() {
        return this.autoLocated;
    }

    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field
        // order matters. The first step turns h=1 into 1000003 before id's hash is mixed in. A
        // null condition adds 0, and the boolean maps to 1231 or 1237 as Boolean.hashCode does.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.stateName.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(this.longitude);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.latitude);
        h *= 1000003;
        h ^= this.currentCondition == null ? 0 : this.currentCondition.hashCode();
        h *= 1000003;
        h ^= this.timeZoneOffset;
        h *= 1000003;
        h ^= this.autoLocated ? 1231 : 1237;
        return h;
    }

    public String toString() {
        // The flag is printed under the label isAutoLocated, not autoLocated.
        return "Location{id=" + this.id + ", name=" + this.name + ", stateName=" + this.stateName + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", currentCondition=" + this.currentCondition + ", timeZoneOffset=" + this.timeZoneOffset + ", isAutoLocated=" + this.autoLocated + "}";
    }
}
