package com.talrilio.forecastapi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the place a weather response was computed for.
 */
public class Location {
  @SerializedName("latitude") @Expose private Float latitude;
  @SerializedName("longitude") @Expose private Float longitude;

  @Override public String toString() {
    return "Location{latitude=" + latitude + ", longitude=" + longitude + '}';
  }
}
