/*
 * Gson model pairing a time zone's id with its offset, read from the keys timeZoneId and
 * timeZonOffset; the constructor lets code build one directly.
 */
package com.talrilio.forecastapi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeZone {

  /**
   * The JSON key is spelled timeZonOffset, so the value is read only if the server uses that exact
   * spelling.
   */
  @SerializedName("timeZonOffset") @Expose private Short timeZonOffset;
  @SerializedName("timeZoneId") @Expose private String timeZoneId;

  public TimeZone(String timeZoneId, Short timeZonOffset){
    this.timeZoneId = timeZoneId;
    this.timeZonOffset = timeZonOffset;
  }

  public Short getTimeZonOffset() {
    return timeZonOffset;
  }

  public String getTimeZoneId() {
    return timeZoneId;
  }
}
