/*
 * Read-only access to saved Weather as RxJava 1 Observables: the full list, one entry looked up by
 * City, or one by string id.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;

import java.util.List;

public interface SavedWeatherRepository {

  rx.Observable<List<Weather>> getAllWeather();

  /**
   * Returns saved weather for specified city
   */
  rx.Observable<Weather> getSavedWeather(City city);

  rx.Observable<Weather> getSavedWeatherById(String id);

}
