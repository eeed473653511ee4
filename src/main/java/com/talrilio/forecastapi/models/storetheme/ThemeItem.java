package com.talrilio.forecastapi.models.storetheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one theme in the store list (items.json).
 */
public class ThemeItem {
  @SerializedName("id") @Expose private long id;
  @SerializedName("name") @Expose private String name;
  @SerializedName("type") @Expose private String type;
  @SerializedName("production") @Expose private boolean production;
  @SerializedName("preview") @Expose private String preview;
  @SerializedName("sku") @Expose private String sku;

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public boolean getProduction() {
    return production;
  }

  public String getPreview() {
    return preview;
  }

  public String getSku() {
    return sku;
  }
}
