package com.talrilio.forecastapi.models.storetheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a theme's details ({id}/details.json); link is the theme archive.
 */
public class ThemeItemDetail {
  @SerializedName("id") @Expose private long id;
  @SerializedName("item_id") @Expose private long itemId;
  @SerializedName("name") @Expose private String name;
  @SerializedName("desc") @Expose private String description;
  @SerializedName("link") @Expose private String link;

  public long getId() {
    return id;
  }

  public long getItemId() {
    return itemId;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getLink() {
    return link;
  }
}
