package com.talrilio.forecastapi.models.storetheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one screenshot of a theme ({id}/images.json).
 */
public class ImageDetail {
  @SerializedName("id") @Expose private long id;
  @SerializedName("details_id") @Expose private long detailsId;
  @SerializedName("link") @Expose private String link;

  public long getId() {
    return id;
  }

  public long getDetailsId() {
    return detailsId;
  }

  public String getLink() {
    return link;
  }
}
