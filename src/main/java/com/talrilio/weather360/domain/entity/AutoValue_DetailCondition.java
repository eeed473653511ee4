/*
 * Immutable set of six icon identifiers held as strings: cloud cover, dew point, wind direction,
 * UV index, feels-like and precipitation. The constructor requires all six to be non-null. Because
 * no accessor can return null afterwards, equals and hashCode call String methods on the fields
 * without further checks.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_DetailCondition extends DetailCondition {

    private final String cloudCoverIcon;
    private final String dewPointIcon;
    private final String windDirectionIcon;
    private final String uvIndexIcon;
    private final String feelsLikeIcon;
    private final String precipitationIcon;

    AutoValue_DetailCondition(
            String cloudCoverIcon,
            String dewPointIcon,
            String windDirectionIcon,
            String uvIndexIcon,
            String feelsLikeIcon,
            String precipitationIcon) {
        // A null argument throws a NullPointerException naming that parameter; checking stops at
        // the first null, and the object is never constructed.
        if (cloudCoverIcon == null) {
            throw new NullPointerException("Null cloudCoverIcon");
        }
        this.cloudCoverIcon = cloudCoverIcon;
        if (dewPointIcon == null) {
            throw new NullPointerException("Null dewPointIcon");
        }
        this.dewPointIcon = dewPointIcon;
        if (windDirectionIcon == null) {
            throw new NullPointerException("Null windDirectionIcon");
        }
        this.windDirectionIcon = windDirectionIcon;
        if (uvIndexIcon == null) {
            throw new NullPointerException("Null uvIndexIcon");
        }
        this.uvIndexIcon = uvIndexIcon;
        if (feelsLikeIcon == null) {
            throw new NullPointerException("Null feelsLikeIcon");
        }
        this.feelsLikeIcon = feelsLikeIcon;
        if (precipitationIcon == null) {
            throw new NullPointerException("Null precipitationIcon");
        }
        this.precipitationIcon = precipitationIcon;
    }

    /**
     * Accessors return the stored strings directly; Strings are immutable, so callers cannot alter
     * this object's state through them.
     */
    @Override
    public String cloudCoverIcon() {
        return cloudCoverIcon;
    }

    @Override
    public String dewPointIcon() {
        return dewPointIcon;
    }

    @Override
    public String windDirectionIcon() {
        return windDirectionIcon;
    }

    @Override
    public String uvIndexIcon() {
        return uvIndexIcon;
    }

    @Override
    public String feelsLikeIcon() {
        return feelsLikeIcon;
    }

    @Override
    public String precipitationIcon() {
        return precipitationIcon;
    }

    /**
     * Prints every icon field in declaration order inside DetailCondition{...}.
     */
    @Override
    public String toString() {
        return "DetailCondition{"
                + "cloudCoverIcon=" + cloudCoverIcon + ", "
                + "dewPointIcon=" + dewPointIcon + ", "
                + "windDirectionIcon=" + windDirectionIcon + ", "
                + "uvIndexIcon=" + uvIndexIcon + ", "
                + "feelsLikeIcon=" + feelsLikeIcon + ", "
                + "precipitationIcon=" + precipitationIcon
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DetailCondition implementation can be equal to this one; the comparison goes through
        // the other object's accessors and stops at the first icon that differs.
        if (o instanceof DetailCondition) {
            DetailCondition that = (DetailCondition) o;
            return (this.cloudCoverIcon.equals(that.cloudCoverIcon()))
                    && (this.dewPointIcon.equals(that.dewPointIcon()))
                    && (this.windDirectionIcon.equals(that.windDirectionIcon()))
                    && (this.uvIndexIcon.equals(that.uvIndexIcon()))
                    && (this.feelsLikeIcon.equals(that.feelsLikeIcon()))
                    && (this.precipitationIcon.equals(that.precipitationIcon()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Running hash: start at 1, then for each of the six fields multiply by 1000003 and XOR in
        // that string's hashCode, with int overflow wrapping silently; equal objects therefore
        // always get equal hashes.
        h *= 1000003;
        h ^= cloudCoverIcon.hashCode();
        h *= 1000003;
        h ^= dewPointIcon.hashCode();
        h *= 1000003;
        h ^= windDirectionIcon.hashCode();
        h *= 1000003;
        h ^= uvIndexIcon.hashCode();
        h *= 1000003;
        h ^= feelsLikeIcon.hashCode();
        h *= 1000003;
        h ^= precipitationIcon.hashCode();
        return h;
    }

}
