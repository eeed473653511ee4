package com.talrilio.forecastapi;

import com.talrilio.forecastapi.models.googlemap.GoogleMapResult;

import retrofit2.b.f_2;
import retrofit2.b.t;

import rx.d_2;

public interface GeocodeService {

  /**
   * The latlng string fills the request parameter named latlng; the path is relative to the
   * service's base URL.
   */
  @f_2(a = "json")
  d_2<GoogleMapResult> geocode(@t(a = "latlng") String latlng);

}
