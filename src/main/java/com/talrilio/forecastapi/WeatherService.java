package com.talrilio.forecastapi;

import com.talrilio.forecastapi.models.WeatherResponse;

import retrofit2.b.f_2;
import retrofit2.b.s;

import rx.d_2;

public interface WeatherService {

  /**
   * Path values use toString, so the label such as "ibm", not the id, fills {provider}.
   */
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

    @Override public String toString() {
      return label;
    }
  }

  /**
   * Longitude precedes latitude: IBM with lon 51.4 and lat 35.7 gives ibm/51.4/35.7/.
   */
  @f_2(a = "{provider}/{lon}/{lat}/")
  d_2<WeatherResponse> getWeather(@s(a = "provider") Provider provider, @s(a = "lon") float lon, @s(a = "lat") float lat);

}
