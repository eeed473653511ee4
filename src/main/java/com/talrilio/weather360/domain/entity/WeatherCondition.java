/*
 * Names ten weather conditions, each with a type code from 1 to 10 that is one above its ordinal,
 * so FOGGY has type 8 and ordinal 7.
 */
package com.talrilio.weather360.domain.entity;

public enum WeatherCondition {
    CLEAR(1),
    CLOUDY(2),
    PARTLY_CLOUDY(3),
    RAINY(4),
    RAINY_WITH_THUNDER(5),
    SNOWY(6),
    SNOWY_WITH_THUNDER(7),
    FOGGY(8),
    WINDY(9),
    THUNDERSTORM(10);

    private int type;

    WeatherCondition(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
