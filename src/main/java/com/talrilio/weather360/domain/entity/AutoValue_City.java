/*
 * Immutable city record: the constructor rejects a null id, name or stateName but takes latitude,
 * longitude, the auto-located flag and the time zone offset as unchecked primitives. equals,
 * hashCode and toString cover all seven values, so two City objects are equal only when every one
 * matches, the flag included.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_City extends City {

    private final String id;
    private final String name;
    private final String stateName;
    private final float latitude;
    private final float longitude;
    private final boolean isAutoLocated;
    private final int timeZoneOffset;

    AutoValue_City(
            String id,
            String name,
            String stateName,
            float latitude,
            float longitude,
            boolean isAutoLocated,
            int timeZoneOffset) {
        // Each null check runs before its assignment in declaration order, so a null id fails
        // before name is looked at.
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
        this.latitude = latitude;
        this.longitude = longitude;
        this.isAutoLocated = isAutoLocated;
        // timeZoneOffset is stored as given; no unit or range is enforced here.
        this.timeZoneOffset = timeZoneOffset;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String stateName() {
        return stateName;
    }

    @Override
    public float latitude() {
        return latitude;
    }

    @Override
    public float longitude() {
        return longitude;
    }

    @Override
    public boolean isAutoLocated() {
        return isAutoLocated;
    }

    @Override
    public int timeZoneOffset() {
        return timeZoneOffset;
    }

    @Override
    public String toString() {
        return "City{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "stateName=" + stateName + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "isAutoLocated=" + isAutoLocated + ", "
                + "timeZoneOffset=" + timeZoneOffset
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof City) {
            City that = (City) o;
            return (this.id.equals(that.id()))
                    && (this.name.equals(that.name()))
                    && (this.stateName.equals(that.stateName()))
                    && (Float.floatToIntBits(this.latitude) == Float.floatToIntBits(that.latitude()))
                    && (Float.floatToIntBits(this.longitude) == Float.floatToIntBits(that.longitude()))
                    && (this.isAutoLocated == that.isAutoLocated())
                    && (this.timeZoneOffset == that.timeZoneOffset());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies the running value by 1000003 before XOR-ing in the next field, so
        // field order matters: swapping the name and stateName values generally changes the hash.
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= stateName.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(latitude);
        h *= 1000003;
        h ^= Float.floatToIntBits(longitude);
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same constants
        // Boolean.hashCode uses.
        h ^= isAutoLocated ? 1231 : 1237;
        h *= 1000003;
        h ^= timeZoneOffset;
        return h;
    }

}
