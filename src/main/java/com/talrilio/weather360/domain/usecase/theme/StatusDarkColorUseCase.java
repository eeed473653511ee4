/*
 * Maps a WeatherStatus to a hex color string for its condition, picking a day or night shade from
 * isDay(). colorFor runs this mapping on the caller's thread by calling buildUseCase directly, so
 * the schedulers passed to the base class are not used on that path.
 */
package com.talrilio.weather360.domain.usecase.theme;

import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.usecase.SynchronousUseCase;

import javax.annotation.ParametersAreNullableByDefault;

public class StatusDarkColorUseCase extends SynchronousUseCase<WeatherStatus, String> {


    public StatusDarkColorUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    public String colorFor(@ParametersAreNullableByDefault WeatherStatus model) {
        return buildUseCase(model);
    }

    @Override
    protected String buildUseCase(@ParametersAreNullableByDefault WeatherStatus model) {
        // A null model, or a null returned by weatherStatus(), throws NullPointerException here,
        // as any switch on a null enum does.
        switch (model.weatherStatus()) {
            case CLEAR:
                // Example: CLEAR by day gives "#4fc3f7" and at night "#3f51b5"; PARTLY_CLOUDY
                // shares that same night color.
                return model.isDay() ? "#4fc3f7" : "#3f51b5";
            case PARTLY_CLOUDY:
                return model.isDay() ? "#03A9F4" : "#3f51b5";
            case CLOUDY:
                return model.isDay() ? "#81d4fa" : "#546E7A";
            case FOGGY:
                return model.isDay() ? "#90A4AE" : "#607D8B";
            case RAINY:
                return model.isDay() ? "#00bcd4" : "#0097A7";
            case RAINY_WITH_THUNDER:
                return model.isDay() ? "#00838F" : "#37474F";
            case SNOWY:
                return model.isDay() ? "#b0bec5" : "#90A4AE";
            case SNOWY_WITH_THUNDER:
                return model.isDay() ? "#00838F" : "#37474F";
            case WINDY:
                return model.isDay() ? "#795548" : "#5D4037";
            case THUNDERSTORM:
                return model.isDay() ? "#546e7a" : "#37474F";
            // Any condition without its own case yields "#000000" whatever isDay() returns.
            default:
                return "#000000";
        }
    }
}
