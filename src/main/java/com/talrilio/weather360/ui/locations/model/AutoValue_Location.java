/*
 * Parcelable concrete Location. writeToParcel writes the eight fields with Parcel.writeValue in a
 * fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.talrilio.weather360.ui.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.model.WeatherCurrentCondition;

final class AutoValue_Location extends $AutoValue_Location {
    public static final Parcelable.Creator<AutoValue_Location> CREATOR = new Parcelable.Creator<AutoValue_Location>() {
        public AutoValue_Location createFromParcel(Parcel in) {
            return new AutoValue_Location(in);
        }

        public AutoValue_Location[] newArray(int size) {
            return new AutoValue_Location[size];
        }
    };
    /**
     * Class loader handed to readValue so the class of a parcelled condition object can be
     * resolved.
     */
    private static final ClassLoader CL = AutoValue_Location.class.getClassLoader();

    public AutoValue_Location(final String id, final String name, final String stateName, final float longitude, final float latitude, final WeatherCurrentCondition currentCondition, final int timeZoneOffset, final boolean autoLocated) {
        super(id, name, stateName, longitude, latitude, currentCondition, timeZoneOffset, autoLocated);
    }

    private AutoValue_Location(Parcel in) {
        // Reads must follow the exact write order in writeToParcel. The float, int and boolean
        // values come back boxed and are unboxed here, so a null in those slots would throw.
        this((String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), ((Float) in.readValue(CL)).floatValue(), ((Float) in.readValue(CL)).floatValue(), (WeatherCurrentCondition) in.readValue(CL), ((Integer) in.readValue(CL)).intValue(), ((Boolean) in.readValue(CL)).booleanValue());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getName());
        dest.writeValue(getStateName());
        dest.writeValue(getLongitude());
        dest.writeValue(getLatitude());
        // Written with writeValue, so the condition's runtime type must be one that
        // Parcel.writeValue can handle; a null is written and read back as null.
        dest.writeValue(getCurrentCondition());
        dest.writeValue(getTimeZoneOffset());
        dest.writeValue(isAutoLocated());
    }
}
