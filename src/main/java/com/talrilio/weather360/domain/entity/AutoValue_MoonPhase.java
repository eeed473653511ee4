/*
 * Immutable pairing of a non-null name with an int number; two MoonPhase values are equal only
 * when both match, and toString prints them as MoonPhase{name=..., number=...}.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_MoonPhase extends MoonPhase {

    private final String name;
    private final int number;

    AutoValue_MoonPhase(
            String name,
            int number) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.number = number;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int number() {
        return number;
    }

    @Override
    public String toString() {
        return "MoonPhase{"
                + "name=" + name + ", "
                + "number=" + number
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MoonPhase) {
            MoonPhase that = (MoonPhase) o;
            return (this.name.equals(that.name()))
                    && (this.number == that.number());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // The number serves as its own hash and is XOR-ed in after the running value is multiplied
        // by 1000003, so e.g. numbers 0 and 1 with the same name give results that differ only in
        // the lowest bit.
        h ^= number;
        return h;
    }

}
