/*
 * Weather for widgets: one result with no arguments, or one for a given City.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;

public interface WidgetWeatherRepository {

  rx.Observable<Weather> getWidgetWeather();

  rx.Observable<Weather> getWidgetWeatherFor(City city);

}
