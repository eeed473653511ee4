/*
 * Public face of a weather-plus-astronomy pair; create forwards both to
 * AutoValue_WeatherWithAstronomy, which rejects either one being null.
 */
package com.talrilio.weather360.domain.entity;

public abstract class WeatherWithAstronomy {
    public static WeatherWithAstronomy create(Weather weather,
                                              Astronomy astronomy){
        return new AutoValue_WeatherWithAstronomy(weather, astronomy);
    }
    public abstract Weather weather();
    public abstract Astronomy astronomy();
}
