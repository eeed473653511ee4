/*
 * Immutable wrapper around one non-null icon name; equality and hash depend only on that name, so
 * two Icons with the same name are interchangeable, e.g. as list elements compared by IconPack.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_Icon extends Icon {

    private final String name;

    AutoValue_Icon(String name) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "Icon{"
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Icon) {
            Icon that = (Icon) o;
            return (this.name.equals(that.name()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The result is (1 * 1000003) ^ name.hashCode().
        h ^= name.hashCode();
        return h;
    }

}
