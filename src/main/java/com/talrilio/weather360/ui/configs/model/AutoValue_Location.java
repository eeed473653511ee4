/*
 * Makes Location parcelable. writeToParcel writes the five fields with writeValue, and the private
 * Parcel constructor reads them back in the same order and then runs the parent constructor's null
 * checks.
 */
package com.talrilio.weather360.ui.configs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;

final class AutoValue_Location extends $AutoValue_Location {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. newArray only
     * allocates an empty array.
     */
    public static final Parcelable.Creator<AutoValue_Location> CREATOR = new Parcelable.Creator<AutoValue_Location>() {
        @Override
        public AutoValue_Location createFromParcel(Parcel in) {
            return new AutoValue_Location(in);
        }

        @Override
        public AutoValue_Location[] newArray(int size) {
            return new AutoValue_Location[size];
        }
    };

    /**
     * This class loader is passed to readValue so it can resolve the classes of parcelled values
     * such as WeatherCondition.
     */
    private static final ClassLoader CL = AutoValue_Location.class.getClassLoader();

    private AutoValue_Location(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (WeatherCondition) in.readValue(CL));
    }

    public AutoValue_Location(
            final String id,
            final String name,
            final String stateName,
            final String temp,
            final WeatherCondition weatherCondition) {
        super(id, name, stateName, temp, weatherCondition);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor. If a required field is
        // null when read back, that constructor throws.
        dest.writeValue(this.getId());
        dest.writeValue(this.getName());
        dest.writeValue(this.getStateName());
        dest.writeValue(this.getTemp());
        dest.writeValue(this.getWeatherCondition());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
