/*
 * Retrofit call that looks up a place from a coordinate sent in the latlng query parameter,
 * emitting the result through an RxJava Observable.
 */
package com.talrilio.forecastapi;

import com.talrilio.forecastapi.models.googlemap.GoogleMapResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GeocodeService {

  @GET(value = "json")
  Observable<GoogleMapResult> geocode(@Query(value = "latlng") String latlng);

}
