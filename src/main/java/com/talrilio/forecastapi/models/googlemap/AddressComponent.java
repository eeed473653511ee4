package com.talrilio.forecastapi.models.googlemap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One address_components entry: a name and the types it stands for, e.g. "locality".
 */
public class AddressComponent {
  @SerializedName("long_name") public String longName;
  @SerializedName("types") public List<String> types;
}
