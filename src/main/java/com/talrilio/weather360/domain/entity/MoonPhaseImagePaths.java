/*
 * Holds six image paths for the moon and sun display (top, middle, bottom, sun, sunrise and
 * sunset) as one immutable value.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MoonPhaseImagePaths {
    /**
     * Arguments are forwarded in the order the accessors are declared; since all six are Strings,
     * swapped arguments compile without error.
     */
    public static MoonPhaseImagePaths create(
            String bottomImagePath,
            String middleImagePath,
            String sunImagePath,
            String sunriseImagePath,
            String sunsetImagePath,
            String topImagePath
    ){
     return new AutoValue_MoonPhaseImagePaths(
             bottomImagePath,
             middleImagePath,
             sunImagePath,
             sunriseImagePath,
             sunsetImagePath,
             topImagePath
     );
    }

    public abstract String bottomImagePath();
    public abstract String middleImagePath();
    public abstract String sunImagePath();
    public abstract String sunriseImagePath();
    public abstract String sunsetImagePath();
    public abstract String topImagePath();
}
