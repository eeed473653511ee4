// Stand-in for Play services' Place (getId b(), getAddress c(), getName d(), getLatLng e()).
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    private final String id;
    private final CharSequence name;
    private final CharSequence address;
    private final LatLng latLng;

    public Place(String id, CharSequence name, CharSequence address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String b() {
        return id;
    }

    public CharSequence c() {
        return address;
    }

    public CharSequence d() {
        return name;
    }

    public LatLng e() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{" + id + ", " + name + ", " + address + ", " + latLng + "}";
    }
}
