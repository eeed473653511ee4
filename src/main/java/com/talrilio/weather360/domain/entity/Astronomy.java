/*
 * Abstract value type for sunrise and sunset as longs plus a moon phase, built through create,
 * which delegates to AutoValue_Astronomy.
 */
package com.talrilio.weather360.domain.entity;

public abstract class Astronomy {
    public abstract long sunrise();
    public abstract long sunset();
    public abstract MoonPhaseEnum moonPhase();

    public static Astronomy create(long sunrise, long sunset, MoonPhaseEnum moonPhase) {
        return new AutoValue_Astronomy(sunrise, sunset, moonPhase);
    }
}
