/*
 * LocationWidget implements these callbacks and matches rows by city id for removals and updates.
 * onCitiesSwapped reads index 0 as the from position and index 1 as the to position.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;

import java.util.List;

/**
 * Callbacks through which the presenter updates the location widget
 */
public interface LocationWidgetView {

    void onCityRemoved(City city);

    void onWeatherLoaded(Weather weather);

    void onWeatherListLoaded(List<Weather> weathers);

    void onCitiesSwapped(Integer[] position);

    void onWeatherUpdated(Weather weather);

}
