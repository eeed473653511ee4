/*
 * Holds one place suggestion (id, name, query and top-level name) as an immutable value.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PlacePrediction {
    /**
     * Forwards the four Strings in accessor order, so a swapped pair still compiles.
     */
    public static PlacePrediction create(String id,
                                         String name,
                                         String query,
                                         String topLevelName){
        return new AutoValue_PlacePrediction(
                id,
                name,
                query,
                topLevelName
        );
    }
    public abstract String id();
    public abstract String name();
    public abstract String query();
    public abstract String topLevelName();
}
