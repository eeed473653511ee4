package com.talrilio.forecastapi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the provider that answered, named as in the request path, e.g. "ibm".
 */
public class Provider {
  @SerializedName("name") @Expose private String name;

  public String getName() {
    return name;
  }

  @Override public String toString() {
    return "Provider{name='" + name + "'}";
  }
}
