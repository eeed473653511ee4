/*
 * Two-step place lookup: searchPlaces turns a text query into predictions, and getPlaceCity
 * resolves a place id to a City, optionally with forecast.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.PlacePrediction;

import java.util.List;

public interface PlaceSearchRepository {

  /**
   * Searches for places using given query
   */
  rx.Observable<List<PlacePrediction>> searchPlaces(String query);

  rx.Observable<City> getPlaceCity(String placeId, boolean withForecast);
}
