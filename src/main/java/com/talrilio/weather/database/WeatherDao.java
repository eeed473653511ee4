package com.talrilio.weather.database;

import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.CurrentWeather;
import com.talrilio.weather.database.currentcondition.DailyWeatherBase;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather.database.currentcondition.SQLiteProvider;

import java.util.List;

import rx.Observable;

/**
 * Dao for weather database transactions.
 */
public interface WeatherDao {

  /**
   * @return all saved cities ordered by position
   */
  Observable<List<LocationEntity>> getCities();

  /**
   * @param longitude  city longitude
   * @param latitude   city latitude
   * @param providerId provider ID
   * @return daily forecasts which database is holding by provider ID for a city with
   * specified location
   */
  Observable<List<CurrentCondition2>> getDailyForecasts(float longitude, float latitude, int providerId);

  /**
   * Saves one current-condition row. Before the write, CurrentWeather.a sets lastUpdated to the
   * current time in milliseconds.
   */
  Observable<Void> saveCurrentWeather(CurrentWeather store);

  /**
   * Saves the given city row as it is, without touching its forecasts.
   */
  Observable<Void> saveCity(LocationEntity city);

  /**
   * Removing saved weather data by provider ID for a city
   *
   * @param city     City
   * @param provider Provider
   */
  Observable<Void> removeWeatherData(LocationEntity city, SQLiteProvider provider);

  /**
   * Looks a provider up by its name column. Ask by name, not by ID.
   */
  Observable<SQLiteProvider> getProvider(String providerName);

  /**
   * Swaps the positions of two cities found by places ID
   */
  Observable<Void> swapCityPositions(String placesId1, String placesId2);

  /**
   * Saving daily forecasts in database
   *
   * @param forecasts forecasts
   */
  Observable<Void> saveDailyForecasts(List<CurrentCondition2> forecasts);

  /**
   * @param latitude   city latitude
   * @param longitude  city longitude
   * @param providerId provider ID
   * @return saved current condition in database.
   * emits null if there is none
   */
  Observable<CurrentWeather> getCurrentWeather(float latitude, float longitude, int providerId);

  /**
   * Finds city in database by places ID
   *
   * @param placesId city id in database
   * @return City data in database. if city is not in database it returns first city,
   * if there is no city at all it signals {@link CityNotFoundException}.
   */
  Observable<LocationEntity> getCity(String placesId);

  /**
   * Saves each hourly forecast in the list one at a time. An empty list writes nothing.
   */
  Observable<Void> saveHourlyForecasts(List<DailyWeatherBase> forecasts);

  /**
   * @param latitude   city latitude
   * @param longitude  city longitude
   * @param providerId provider ID
   * @return hourly forecasts saved in database by provider ID for a city with specified
   * location
   */
  Observable<List<DailyWeatherBase>> getHourlyForecasts(float latitude, float longitude, int providerId);

  /**
   * Remove a city by places ID from database
   *
   * @param placesId city places ID
   */
  Observable<Void> removeCity(String placesId);
}
