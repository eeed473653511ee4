/*
 * Lists twenty animation kinds: ten weather conditions, each in a day and a night form, with every
 * constant passing a human-readable label to the constructor.
 */
package com.talrilio.weather.animation.common.model

enum class AnimationsType(name: String) {
    CLEAR_DAY("Clear Day"),
    CLEAR_NIGHT("Clear Night"),
    CLOUDY_DAY("Cloudy Day"),
    CLOUDY_NIGHT("Cloudy Night"),
    PARTLY_CLOUDY_DAY("Partly Cloudy Day"),
    PARTLY_CLOUDY_NIGHT("Partly Cloudy Night"),
    RAINY_DAY("Rainy Day"),
    RAINY_NIGHT("Rainy Night"),
    /**
     * Thunder variants put the qualifier in parentheses in the label, for example Rainy(Thunder)
     * Day.
     */
    RAINY_WITH_THUNDER_DAY("Rainy(Thunder) Day"),
    RAINY_WITH_THUNDER_NIGHT("Rainy(Thunder) Night"),
    SNOWY_DAY("Snowy Day"),
    SNOWY_NIGHT("Snowy Night"),
    SNOWY_WITH_THUNDER_DAY("Snowy(Thunder) Day"),
    SNOWY_WITH_THUNDER_NIGHT("Snowy(Thunder) Night"),
    FOGGY_DAY("Foggy Day"),
    FOGGY_NIGHT("Foggy Night"),
    WINDY_DAY("Windy Day"),
    WINDY_NIGHT("Windy Night"),
    THUNDERSTORM_DAY("Thunderstorm Day"),
    THUNDERSTORM_NIGHT("Thunderstorm Night")
}
