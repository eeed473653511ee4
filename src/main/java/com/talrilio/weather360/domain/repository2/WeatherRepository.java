package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;

public interface WeatherRepository {

  rx.d_2<Weather> getCurrentWeather();

  /**
   * Takes only a time and an accuracy; no coordinates are passed in.
   */
  rx.d_2<City> findCityByLocation(long time, float accuracy);

  /**
   * Gets weather for specified location
   */
  rx.d_2<Weather> getWeather(City city);

  /**
   * Works on id strings, not City objects.
   */
  rx.d_2<Void> renameCity(String oldCityId, String newCityId);

  rx.d_2<Void> removeCity(City city);

  rx.d_2<Weather> refreshWeather(City city);

}
