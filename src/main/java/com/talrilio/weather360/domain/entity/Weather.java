/*
 * Gathers a city's current, hourly and daily conditions into one value. It also holds an overall
 * condition, which create derives from the current condition instead of taking it as an argument.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class Weather {
    public static Weather create(City city,
                                 WeatherConditionCurrent currentCondition,
                                 List<WeatherConditionHourly> weatherConditionHourlies,
                                 List<WeatherConditionDaily> weatherConditionDailies) {
        // weatherCondition comes from currentCondition.weatherStatus(); the ternary keeps a null
        // currentCondition from being dereferenced here.
        return new AutoValue_Weather(city,
                currentCondition,
                weatherConditionHourlies,
                weatherConditionDailies,
                currentCondition==null?null:currentCondition.weatherStatus());
    }

    public abstract City city();

    public abstract WeatherConditionCurrent currentCondition();

    public abstract List<WeatherConditionHourly> weatherConditionHourly();

    public abstract List<WeatherConditionDaily> dailyForecast();

    public abstract WeatherCondition weatherCondition();

}
