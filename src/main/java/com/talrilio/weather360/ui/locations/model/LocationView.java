/*
 * Immutable implementation of LocationViewBase that holds the same eight location fields as
 * Location plus sunRise and sunDown. It gives equals, hashCode and toString over all ten fields.
 * Unlike AutoValue_Location it does not implement Parcelable.
 */
package com.talrilio.weather360.ui.locations.model;

import com.talrilio.weather360.model.WeatherCurrentCondition;

final class LocationView extends LocationViewBase {
    private final String id;
    private final String name;
    private final String stateName;
    private final float longitude;
    private final float latitude;
    private final WeatherCurrentCondition currentCondition;
    private final int timeZoneOffset;
    private final boolean autoLocated;
    private final long sunRise;
    private final long sunDown;

    /**
     * Applies the same null checks as Location: id, then name, then stateName. The condition may
     * be null, and the two times are stored without any range check.
     */
    LocationView(String id, String name, String stateName, float longitude, float latitude, WeatherCurrentCondition currentCondition, int timeZoneOffset, boolean autoLocated, long sunRise, long sunDown) {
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
                    this.sunRise = sunRise;
                    this.sunDown = sunDown;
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
        } else if (o instanceof LocationViewBase) {
            LocationViewBase that = (LocationViewBase) o;
            // The two times take part in equality as exact long values, so views that differ only
            // in sunRise or sunDown are not equal.
            return this.id.equals(that.getId()) && this.name.equals(that.getName()) && this.stateName.equals(that.getStateName()) && Float.floatToIntBits(this.longitude) == Float.floatToIntBits(that.getLongitude()) && Float.floatToIntBits(this.latitude) == Float.floatToIntBits(that.getLatitude()) && (this.currentCondition == null ? that.getCurrentCondition() == null : this.currentCondition.equals(that.getCurrentCondition())) && this.timeZoneOffset == that.getTimeZoneOffset() && this.autoLocated == that.isAutoLocated() && this.sunRise == that.getSunRise() && this.sunDown == that.getSunDown();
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
        // Uses the same multiply-by-1000003-then-XOR scheme as the Location base and then adds the
        // two longs. Each long is folded as (int)((v >>> 32) ^ v), the same as Long.hashCode. For
        // example, sunRise = 1L << 32 contributes 1.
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
        h *= 1000003;
        h ^= (int) ((this.sunRise >>> 32) ^ this.sunRise);
        h *= 1000003;
        h ^= (int) ((this.sunDown >>> 32) ^ this.sunDown);
        return h;
    }

    public long getSunRise() {
        return this.sunRise;
    }

    public long getSunDown() {
        return this.sunDown;
    }

    public String toString() {
        // Prints every field, with the flag under the label isAutoLocated.
        return "LocationView{id=" + this.id + ", name=" + this.name + ", stateName=" + this.stateName + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", currentCondition=" + this.currentCondition + ", timeZoneOffset=" + this.timeZoneOffset + ", isAutoLocated=" + this.autoLocated + ", sunRise=" + this.sunRise + ", sunDown=" + this.sunDown + "}";
    }
}
