/*
 * Retrofit call for one provider's forecast at a longitude and latitude. Each Provider pairs a
 * path label with a numeric id.
 */
package com.talrilio.forecastapi;

import com.talrilio.forecastapi.models.WeatherResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface WeatherService {

  enum Provider {
    FORECASTIO("forecastio", 1), WWO("wwonline", 2), YRNO("yrno", 3), IBM("ibm", 4);

    private String label;
    private int id;

    Provider(String name, int id) {
      this.label = name;
      this.id = id;
    }

    public int getId() {
      return id;
    }

    /**
     * Retrofit fills the {provider} segment from this text, so the label is sent, not the
     * constant's name: WWO becomes wwonline.
     */
    @Override public String toString() {
      return label;
    }
  }

  /**
   * Longitude comes before latitude, so FORECASTIO, 10.5, 45.2 requests forecastio/10.5/45.2/.
   */
  @GET(value = "{provider}/{lon}/{lat}/")
  Observable<WeatherResponse> getWeather(@Path(value = "provider") Provider provider, @Path(value = "lon") float lon, @Path(value = "lat") float lat);

}
