/*
 * Maps a WeatherStatus to a hex color string for its condition, with separate day and night shades
 * chosen by isDay(). colorFor calls buildUseCase directly, so the result is computed synchronously
 * on the caller's thread and the base class's schedulers are not involved.
 */
package com.talrilio.weather360.domain.usecase.theme;

import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.usecase.SynchronousUseCase;

import javax.annotation.ParametersAreNullableByDefault;

public class StatusLightColorUseCase extends SynchronousUseCase<WeatherStatus, String> {

    public StatusLightColorUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    public String colorFor(@ParametersAreNullableByDefault WeatherStatus weatherStatus) {
        return buildUseCase(weatherStatus);
    }

    @Override
    protected String buildUseCase(@ParametersAreNullableByDefault WeatherStatus weatherStatus) {
        // A null weatherStatus argument, or a null condition from weatherStatus(), throws
        // NullPointerException here, because a switch on a null enum does.
        switch (weatherStatus.weatherStatus()) {
            case CLEAR:
                // Example: CLEAR by day gives "#29b6f6" and PARTLY_CLOUDY by day gives "#29B6F6",
                // the same color differing only in letter case; both give "#3949ab" at night.
                return weatherStatus.isDay() ? "#29b6f6" : "#3949ab";
            case PARTLY_CLOUDY:
                return weatherStatus.isDay() ? "#29B6F6" : "#3949ab";
            case CLOUDY:
                return weatherStatus.isDay() ? "#4fc3f7" : "#455a64";
            case FOGGY:
                return weatherStatus.isDay() ? "#78909C" : "#546E7A";
            case RAINY:
                return weatherStatus.isDay() ? "#00acc1" : "#00838F";
            case RAINY_WITH_THUNDER:
                return weatherStatus.isDay() ? "#0097A7" : "#455A64";
            case SNOWY:
                return weatherStatus.isDay() ? "#90a4ae" : "#78909C";
            case SNOWY_WITH_THUNDER:
                return weatherStatus.isDay() ? "#0097A7" : "#455A64";
            case WINDY:
                return weatherStatus.isDay() ? "#8D6E63" : "#6D4C41";
            case THUNDERSTORM:
                return weatherStatus.isDay() ? "#455a64" : "#263238";
            // A condition without its own case gets "#000000" for both day and night.
            default:
                return "#000000";
        }
    }
}
