/*
 * Concrete WeatherCurrentCondition that adds Android Parcelable support. writeToParcel writes the
 * five fields with writeValue in a fixed order. CREATOR rebuilds an instance by reading them back
 * in the same order through the private Parcel constructor. That constructor delegates to the
 * public one, so the null checks apply again on unparcelling.
 */
package com.talrilio.weather360.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;

final class AutoValue_WeatherCurrentCondition extends $AutoValue_WeatherCurrentCondition {
    public static final Parcelable.Creator<AutoValue_WeatherCurrentCondition> CREATOR
            = new Parcelable.Creator<AutoValue_WeatherCurrentCondition>() {
        @Override
        public AutoValue_WeatherCurrentCondition createFromParcel(Parcel in) {
            return new AutoValue_WeatherCurrentCondition(in);
        }

        @Override
        public AutoValue_WeatherCurrentCondition[] newArray(int size) {
            return new AutoValue_WeatherCurrentCondition[size];
        }
    };
    /**
     * Class loader handed to readValue so it can load the classes of values read back, such as the
     * WeatherCondition.
     */
    private static final ClassLoader CL = AutoValue_WeatherCurrentCondition.class.getClassLoader();

    private AutoValue_WeatherCurrentCondition(Parcel in) {
        // The reads must follow the exact order used in writeToParcel. Each cast throws
        // ClassCastException if the parcel holds a different type in that slot.
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (WeatherCondition) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }

    public AutoValue_WeatherCurrentCondition(
            String temp,
            String feelsLike,
            String precipitation,
            WeatherCondition weatherStatus,
            String weatherStatusName) {
        super(temp, feelsLike, precipitation, weatherStatus, weatherStatusName);
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getTemp());
        dest.writeValue(getFeelsLike());
        dest.writeValue(getPrecipitation());
        dest.writeValue(getWeatherStatus());
        dest.writeValue(getWeatherStatusName());
    }

}
