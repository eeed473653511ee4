// Stand-in for Play services' AutocompletePrediction (getPlaceId b(), getPrimaryText a(style), getSecondaryText b(style)).
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final CharSequence primaryText;
    private final CharSequence secondaryText;

    public AutocompletePrediction(String placeId, CharSequence primaryText, CharSequence secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String b() {
        return placeId;
    }

    /**
     * Both text getters ignore the style; Play services applies it to the parts of the text that
     * match the query.
     */
    public CharSequence a(CharacterStyle matchStyle) {
        return primaryText;
    }

    public CharSequence b(CharacterStyle matchStyle) {
        return secondaryText;
    }
}
