/*
 * Weather and city operations as RxJava 1 Observables. getWeather and refreshWeather both take a
 * City and emit Weather. The rename and remove calls emit Void, so they carry no result value
 * beyond completion or error.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;

public interface WeatherRepository {

  rx.Observable<Weather> getCurrentWeather();

  /**
   * Locates a city from a time and an accuracy value rather than from explicit coordinates.
   */
  rx.Observable<City> findCityByLocation(long time, float accuracy);

  /**
   * Gets weather for specified location
   */
  rx.Observable<Weather> getWeather(City city);

  rx.Observable<Void> renameCity(String oldCityId, String newCityId);

  rx.Observable<Void> removeCity(City city);

  rx.Observable<Weather> refreshWeather(City city);

}
