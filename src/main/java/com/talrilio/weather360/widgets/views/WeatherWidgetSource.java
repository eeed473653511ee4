/*
 * Lets a widget view load weather, returning a Completable for the asynchronous work still
 * pending.
 */
package com.talrilio.weather360.widgets.views;

import com.talrilio.weather360.widgets.model.WidgetWeather;

public interface WeatherWidgetSource {
    rx.Completable loadWeather(WidgetWeather weather);
}
