// Stand-in for Play services' LocationRequest (create a(), setPriority a(int), setSmallestDisplacement a(float), setInterval a(long), setFastestInterval b(long)).
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = 102;
    private long interval = 3600000L;
    private float smallestDisplacement = 0f;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static LocationRequest a() {
        return create();
    }

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest a(float smallestDisplacementMeters) {
        this.smallestDisplacement = smallestDisplacementMeters;
        return this;
    }

    public LocationRequest a(long millis) {
        this.interval = millis;
        return this;
    }

    /**
     * Ignores the fastest interval, unlike Play services, which stores it and uses it to cap how
     * often updates arrive.
     */
    public LocationRequest b(long millis) {
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
