/*
 * Abstract daily forecast for widgets: create accepts plain Lists and builds a
 * WidgetDailyForecastValue, whose getters hand back ArrayList copies made at creation. Callers see
 * only this type, since the value class is package-private.
 */
package com.talrilio.weather360.widgets.model;

import com.talrilio.weather360.domain.entity.WeatherCondition;

import java.util.ArrayList;
import java.util.List;

public abstract class WidgetDailyForecast {
    public static WidgetDailyForecast create(List<WeatherCondition> conditions, List<String> minTemp,
                                             List<String> maxTemp, WeatherCondition status, String date,
                                             String humidity, String wind, String visibility, String precipitation) {
        return WidgetDailyForecastValue.create(conditions, minTemp, maxTemp, status, date,
                humidity, wind, visibility, precipitation);
    }

    /**
     * The returned list is the stored copy itself, so changes made through it show up in later
     * calls.
     */
    public abstract ArrayList<WeatherCondition> conditions();

    public abstract ArrayList<String> minTemp();

    public abstract ArrayList<String> maxTemp();

    public abstract WeatherCondition status();

    public abstract String date();

    public abstract String humidity();

    public abstract String wind();

    public abstract String visibility();

    public abstract String precipitation();
}
