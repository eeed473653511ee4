/*
 * Immutable place suggestion with four required strings: id, name, topLevelName and query. Because
 * query takes part in equals and hashCode, two objects with the same id, name and topLevelName but
 * different query strings are unequal.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_PlacePrediction extends PlacePrediction {

    private final String id;
    private final String name;
    private final String topLevelName;
    private final String query;

    AutoValue_PlacePrediction(
            String id,
            String name,
            String topLevelName,
            String query) {
        // Each of the four arguments must be non-null; checks run in order and stop at the first
        // failure.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (topLevelName == null) {
            throw new NullPointerException("Null topLevelName");
        }
        this.topLevelName = topLevelName;
        if (query == null) {
            throw new NullPointerException("Null query");
        }
        this.query = query;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String topLevelName() {
        return topLevelName;
    }

    @Override
    public String query() {
        return query;
    }

    @Override
    public String toString() {
        return "PlacePrediction{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "topLevelName=" + topLevelName + ", "
                + "query=" + query
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is an exact, case-sensitive String comparison on all four fields, read from the
        // other object through its accessors.
        if (o instanceof PlacePrediction) {
            PlacePrediction that = (PlacePrediction) o;
            return (this.id.equals(that.id()))
                    && (this.name.equals(that.name()))
                    && (this.topLevelName.equals(that.topLevelName()))
                    && (this.query.equals(that.query()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The hash is ((((1*1000003)^id)*1000003^name)*1000003^topLevelName)*1000003^query over
        // the strings' hashCodes, matching equals field for field.
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= topLevelName.hashCode();
        h *= 1000003;
        h ^= query.hashCode();
        return h;
    }

}
