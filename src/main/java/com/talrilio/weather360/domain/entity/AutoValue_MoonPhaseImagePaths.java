/*
 * Immutable bundle of six image path strings: top, middle and bottom moon images plus sun, sunset
 * and sunrise images. All six must be non-null at construction, so each accessor returns a
 * non-null string and equals and hashCode can dereference the fields directly. Paths are kept as
 * plain strings, not Files, and nothing here checks that they exist or are well formed.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_MoonPhaseImagePaths extends MoonPhaseImagePaths {

    private final String topImagePath;
    private final String middleImagePath;
    private final String bottomImagePath;
    private final String sunImagePath;
    private final String sunsetImagePath;
    private final String sunriseImagePath;

    AutoValue_MoonPhaseImagePaths(
            String topImagePath,
            String middleImagePath,
            String bottomImagePath,
            String sunImagePath,
            String sunsetImagePath,
            String sunriseImagePath) {
        // Checks go top to bottom in parameter order; the first null argument throws a
        // NullPointerException whose message names it, and later arguments are not examined.
        if (topImagePath == null) {
            throw new NullPointerException("Null topImagePath");
        }
        this.topImagePath = topImagePath;
        if (middleImagePath == null) {
            throw new NullPointerException("Null middleImagePath");
        }
        this.middleImagePath = middleImagePath;
        if (bottomImagePath == null) {
            throw new NullPointerException("Null bottomImagePath");
        }
        this.bottomImagePath = bottomImagePath;
        if (sunImagePath == null) {
            throw new NullPointerException("Null sunImagePath");
        }
        this.sunImagePath = sunImagePath;
        if (sunsetImagePath == null) {
            throw new NullPointerException("Null sunsetImagePath");
        }
        this.sunsetImagePath = sunsetImagePath;
        if (sunriseImagePath == null) {
            throw new NullPointerException("Null sunriseImagePath");
        }
        this.sunriseImagePath = sunriseImagePath;
    }

    @Override
    public String topImagePath() {
        return topImagePath;
    }

    @Override
    public String middleImagePath() {
        return middleImagePath;
    }

    @Override
    public String bottomImagePath() {
        return bottomImagePath;
    }

    @Override
    public String sunImagePath() {
        return sunImagePath;
    }

    @Override
    public String sunsetImagePath() {
        return sunsetImagePath;
    }

    @Override
    public String sunriseImagePath() {
        return sunriseImagePath;
    }

    /**
     * Lists all six paths in the same order as the constructor parameters.
     */
    @Override
    public String toString() {
        return "MoonPhaseImagePaths{"
                + "topImagePath=" + topImagePath + ", "
                + "middleImagePath=" + middleImagePath + ", "
                + "bottomImagePath=" + bottomImagePath + ", "
                + "sunImagePath=" + sunImagePath + ", "
                + "sunsetImagePath=" + sunsetImagePath + ", "
                + "sunriseImagePath=" + sunriseImagePath
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MoonPhaseImagePaths, not only this class, and compares with String.equals,
        // so paths must match exactly, case included; two paths that name the same file but are
        // spelled differently, such as with a trailing slash, are unequal.
        if (o instanceof MoonPhaseImagePaths) {
            MoonPhaseImagePaths that = (MoonPhaseImagePaths) o;
            return (this.topImagePath.equals(that.topImagePath()))
                    && (this.middleImagePath.equals(that.middleImagePath()))
                    && (this.bottomImagePath.equals(that.bottomImagePath()))
                    && (this.sunImagePath.equals(that.sunImagePath()))
                    && (this.sunsetImagePath.equals(that.sunsetImagePath()))
                    && (this.sunriseImagePath.equals(that.sunriseImagePath()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Order-dependent mix: multiply by 1000003 and XOR in the next path's hash, repeated for
        // all six fields; swapping the values of two paths normally yields a different hash even
        // though the set of strings is the same.
        int h = 1;
        h *= 1000003;
        h ^= topImagePath.hashCode();
        h *= 1000003;
        h ^= middleImagePath.hashCode();
        h *= 1000003;
        h ^= bottomImagePath.hashCode();
        h *= 1000003;
        h ^= sunImagePath.hashCode();
        h *= 1000003;
        h ^= sunsetImagePath.hashCode();
        h *= 1000003;
        h ^= sunriseImagePath.hashCode();
        return h;
    }

}
