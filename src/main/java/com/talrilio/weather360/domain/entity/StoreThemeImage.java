/*
 * Holds one store theme image as an immutable value: an id, a details_id and a link.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StoreThemeImage {
    /**
     * Forwards id, details_id and link in accessor order; both ids are longs, so swapping them
     * compiles.
     */
    public static StoreThemeImage create(long id,
                                    long details_id,
                                    String link) {
        return new AutoValue_StoreThemeImage(
                id,
                details_id,
                link);
    }
    public abstract long id();
    public abstract long details_id();
    public abstract String link();
}
