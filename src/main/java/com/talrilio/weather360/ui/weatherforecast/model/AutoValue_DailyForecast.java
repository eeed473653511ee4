/*
 * Adds Android Parcel support to the daily forecast value. writeToParcel writes the five fields in
 * a fixed order, and CREATOR rebuilds an instance by reading them back in that same order through
 * the private Parcel constructor.
 */
package com.talrilio.weather360.ui.weatherforecast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;

final class AutoValue_DailyForecast extends $AutoValue_DailyForecast {

  /**
   * The reads must mirror the write order in writeToParcel; swapping two would put values into the
   * wrong fields or fail on the casts.
   */
  private AutoValue_DailyForecast(Parcel in){
    this(
      (String) in.readValue(CL),
      (String) in.readValue(CL),
      (String) in.readValue(CL),
      (WeatherCondition) in.readValue(CL),
      (String) in.readValue(CL));
  }
public AutoValue_DailyForecast(
      String date,
      String maxTemp,
      String minTemp,
      WeatherCondition weatherDescription,
      String longWeatherDescription) {
    super(date, maxTemp, minTemp, weatherDescription, longWeatherDescription);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    
    dest.writeValue(getDate());
    dest.writeValue(getMaxTemp());
    dest.writeValue(getMinTemp());
    dest.writeValue(getWeatherDescription());
    dest.writeValue(getLongWeatherDescription());
  }

  /**
   * Passed to readValue so the parcel can load the classes of the stored values.
   */
  private static final ClassLoader CL = AutoValue_DailyForecast.class.getClassLoader();


  public static final Parcelable.Creator<AutoValue_DailyForecast> CREATOR = new Parcelable.Creator<AutoValue_DailyForecast>(){
    @Override public AutoValue_DailyForecast createFromParcel(Parcel in) {
      return new AutoValue_DailyForecast(in);
    }

    @Override public AutoValue_DailyForecast[] newArray(int size) {
      return new AutoValue_DailyForecast[size];
    }
  }
;}
