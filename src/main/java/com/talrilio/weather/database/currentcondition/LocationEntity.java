/*
 * Stores a place: display names, a places identifier, coordinates, whether it was located
 * automatically, and two ordering values. The six-argument constructor queries the table to choose
 * the next position, while the no-argument one leaves every field at its default. Calling a()
 * refreshes updatedAt before the superclass's a() runs. equals and hashCode cover every field
 * except order, so refreshing updatedAt changes how an instance compares and hashes.
 */
package com.talrilio.weather.database.currentcondition;

public class LocationEntity extends com.raizlabs.android.dbflow.structure.a_2 {

    /**
     * Row id, which neither constructor sets; the hourly table's location_id refers to it, and
     * computeNextPosition derives the next position from it.
     */
    int id;

    /**
     * Epoch milliseconds of this instance's last a() call; it stays 0 until then.
     */
    long updatedAt;

    String name;

    String stateName;

    String placesId;

    float longitude;

    float latitude;

    boolean autoLocated;

    /**
     * Set at construction starting from 1; unlike order, it takes part in equals and hashCode.
     */
    int position;

    /**
     * Starts at 0 and changes only through setOrder; equals, hashCode and toString all ignore it.
     */
    int order;

    public LocationEntity() {
    }

    public LocationEntity(String name, String stateName, String placesId, float longitude, float latitude, boolean autoLocated) {
        this.name = name;
        this.stateName = stateName;
        this.placesId = placesId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.autoLocated = autoLocated;
        this.position = computeNextPosition();
        this.order = 0;
    }

    private void touchUpdatedAt() {
        updatedAt = System.currentTimeMillis();
    }

    /**
     * Fetches one LocationEntity with a query on idColumn and returns its id plus 1, or 1 when the
     * query finds none. An empty table gives 1, and a returned row with id 7 gives 8.
     */
    private int computeNextPosition() {
        LocationEntity lastLocation = com.raizlabs.android.dbflow.e.a.o.a(com.raizlabs.android.dbflow.e.a.k.c,
                com.raizlabs.android.dbflow.e.a.k.b(SQLiteLocationProperties.idColumn)).a(LocationEntity.class).c();

        return lastLocation == null ? 1 : lastLocation.id + 1;
    }

    /**
     * Stamps updatedAt first so the superclass's a() runs with the new time already set.
     */
    @Override
    public void a() {
        touchUpdatedAt();
        super.a();
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlacesId() {
        return placesId;
    }

    /**
     * Coordinates are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     * String fields are compared null-safely, and two nulls count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LocationEntity that = (LocationEntity) o;

        if (id != that.id) return false;
        if (Float.compare(that.longitude, longitude) != 0) return false;
        if (Float.compare(that.latitude, latitude) != 0) return false;
        if (autoLocated != that.autoLocated) return false;
        if (updatedAt != that.updatedAt) return false;
        if (stateName != null ? !stateName.equals(that.stateName) : that.stateName != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (position != that.position) return false;
        return placesId != null ? placesId.equals(that.placesId) : that.placesId == null;

    }

    public float getLongitude() {
        return longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public boolean isAutoLocated() {
        return autoLocated;
    }

    /**
     * Uses the same fields as equals. Both -0.0f and 0.0f hash as 0 here even though equals tells
     * them apart, which still gives equal objects equal hashes. The long updatedAt is folded into
     * an int by XOR-ing its two halves.
     */
    @Override
    public int hashCode() {
        int result = id * 31 + (stateName != null ? stateName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (placesId != null ? placesId.hashCode() : 0);
        result = 31 * result + (longitude != +0.0f ? Float.floatToIntBits(longitude) : 0);
        result = 31 * result + (latitude != +0.0f ? Float.floatToIntBits(latitude) : 0);
        result = 31 * result + (autoLocated ? 1 : 0);
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        result = 31 * result + position;
        return result;
    }

    public String getStateName() {
        return stateName;
    }

    public int getPosition() {
        return position;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public String toString() {
        return "SQLiteLocation{" +
                "id=" + id +
                ", stateName='" + stateName + '\'' +
                ", name='" + name + '\'' +
                ", placesId='" + placesId + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", autoLocated=" + autoLocated +
                ", updatedAt=" + updatedAt +
                ", position=" + position +
                '}';
    }
}
