package com.talrilio.forecastapi.models.googlemap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a reverse geocoding answer: {"results": [{"address_components": [...]}]}.
 */
public class GoogleMapResult {
  @SerializedName("results") public List<Result> results;

  public static class Result {
    @SerializedName("address_components") public List<AddressComponent> addressComponents;
  }
}
