// Stand-in for Play services' Place under its obfuscated name d_2, as the place picker returns it.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public class d_2 extends Place {

    public d_2(String id, CharSequence name, CharSequence address, LatLng latLng) {
        super(id, name, address, latLng);
    }
}
