/*
 * Immutable holder behind Astronomy.create; only moonPhase is null-checked because the two times
 * are primitive longs, and equality, hashing and the text form use all three values.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_Astronomy extends Astronomy {

    private final long sunrise;
    private final long sunset;
    private final MoonPhaseEnum moonPhase;

    AutoValue_Astronomy(
            long sunrise,
            long sunset,
            MoonPhaseEnum moonPhase) {
        // The longs are stored as given; no range or ordering check ties sunrise to sunset.
        this.sunrise = sunrise;
        this.sunset = sunset;
        if (moonPhase == null) {
            throw new NullPointerException("Null moonPhase");
        }
        this.moonPhase = moonPhase;
    }

    @Override
    public long sunrise() {
        return sunrise;
    }

    @Override
    public long sunset() {
        return sunset;
    }

    @Override
    public MoonPhaseEnum moonPhase() {
        return moonPhase;
    }

    @Override
    public String toString() {
        return "Astronomy{"
                + "sunrise=" + sunrise + ", "
                + "sunset=" + sunset + ", "
                + "moonPhase=" + moonPhase
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Astronomy) {
            Astronomy that = (Astronomy) o;
            return (this.sunrise == that.sunrise())
                    && (this.sunset == that.sunset())
                    && (this.moonPhase.equals(that.moonPhase()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, the same fold
        // Long.hashCode uses; e.g. 1L<<32 gives 1 after the cast.
        h ^= (int) ((sunrise >>> 32) ^ sunrise);
        h *= 1000003;
        h ^= (int) ((sunset >>> 32) ^ sunset);
        h *= 1000003;
        h ^= moonPhase.hashCode();
        return h;
    }

}
