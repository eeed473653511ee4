/*
 * Pairs a moon phase name with a number as an immutable value; create passes both through in that
 * order.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MoonPhase {
    public static MoonPhase create(String name,int number){
        return new AutoValue_MoonPhase(
                name,
                number
        );
    }
    public abstract String name();
    public abstract int number();
}
