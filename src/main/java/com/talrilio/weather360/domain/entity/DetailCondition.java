/*
 * Groups six icon strings for the detail fields (cloud cover, dew point, feels-like,
 * precipitation, UV index and wind direction) into one immutable value.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DetailCondition {
    /**
     * All six parameters are Strings and are forwarded in accessor order, so two arguments passed
     * in the wrong order still compile and land in the wrong field.
     */
    public static DetailCondition create(
            String cloudCoverIcon,
            String dewPointIcon,
            String feelsLikeIcon,
            String precipitationIcon,
            String uvIndexIcon,
            String windDirectionIcon){
        return new AutoValue_DetailCondition(
                cloudCoverIcon,
                dewPointIcon,
                feelsLikeIcon,
                precipitationIcon,
                uvIndexIcon,
                windDirectionIcon
        );
    }
    public abstract String cloudCoverIcon();
    public abstract String dewPointIcon();
    public abstract String feelsLikeIcon();
    public abstract String precipitationIcon();
    public abstract String uvIndexIcon();
    public abstract String windDirectionIcon();
}
