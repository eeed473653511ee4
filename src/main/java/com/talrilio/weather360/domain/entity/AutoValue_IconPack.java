/*
 * Pack made of a name and a list of Icon, both required to be non-null; equality compares the
 * names plus the lists via List.equals, which checks element by element and is order-sensitive.
 */
package com.talrilio.weather360.domain.entity;

import java.util.List;

final class AutoValue_IconPack extends IconPack {

    private final String name;
    private final List<Icon> icons;

    AutoValue_IconPack(
            String name,
            List<Icon> icons) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (icons == null) {
            throw new NullPointerException("Null icons");
        }
        // The list reference is stored and returned as is, so changes made to that list by whoever
        // holds it show through icons(), equals and hashCode.
        this.icons = icons;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public List<Icon> icons() {
        return icons;
    }

    @Override
    public String toString() {
        return "IconPack{"
                + "name=" + name + ", "
                + "icons=" + icons
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IconPack) {
            IconPack that = (IconPack) o;
            return (this.name.equals(that.name()))
                    && (this.icons.equals(that.icons()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // icons.hashCode() follows the List contract, so it walks every element on each call.
        h ^= icons.hashCode();
        return h;
    }

}
