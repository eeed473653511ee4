/*
 * Parcelable copy of a City's seven fields, so the data can be written to and read back from an
 * Android Parcel. city(), toCity(), getCity() and getLocation() each rebuild a City from the
 * stored fields through City.create. writeToParcel and CREATOR must keep the same field order, or
 * the values read back land in the wrong fields.
 */
package com.talrilio.weather360.domain.entity.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.City;

public class CityWidget implements Parcelable {

    private boolean isAutoLocated;
    private float latitude;
    private float longitude;
    private String id;
    private String name;
    private String stateName;
    private int timeZoneOffset;


    /**
     * Copies every field out of the given City; a null city throws on the first accessor call.
     */
    public CityWidget(City city) {
        this(city.id(), city.name(), city.stateName(), city.latitude(), city.longitude(), city.isAutoLocated(),
                city.timeZoneOffset());
    }

    public CityWidget(String id, String name, String stateName, float latitude, float longitude,
                      boolean isAutoLocated, int timeZoneOffset) {
        this.id = id;
        this.name = name;
        this.stateName = stateName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isAutoLocated = isAutoLocated;
        this.timeZoneOffset = timeZoneOffset;
    }

    /**
     * Builds a new City from the stored fields on each call; toCity, getCity and getLocation
     * delegate here.
     */
    public City city() {
        return City.create(id, name, stateName, latitude, longitude, isAutoLocated, timeZoneOffset);
    }

    public City toCity() {
        return city();
    }

    public City getCity() {
        return city();
    }

    public City getLocation() {
        return city();
    }

    /**
     * Returns the same value as getTimeZoneOffset.
     */
    public int getTimeOffset() {
        return timeZoneOffset;
    }

    public String getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getStateName() {
        return stateName;
    }

    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public boolean isAutoLocated() {
        return isAutoLocated;
    }

    /**
     * Reads three strings, two floats, a byte and an int, the order writeToParcel writes them.
     * Java evaluates arguments left to right, which is what lines this sequence up with the
     * constructor's parameters.
     */
    public static final Parcelable.Creator<CityWidget> CREATOR = new Parcelable.Creator<CityWidget>() {
        @Override
        public CityWidget createFromParcel(Parcel source) {
            return new CityWidget(source.readString(), source.readString(), source.readString(),
                    source.readFloat(), source.readFloat(), source.readByte() != 0, source.readInt());
        }

        @Override
        public CityWidget[] newArray(int size) {
            return new CityWidget[size];
        }
    };

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(stateName);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isAutoLocated ? 1 : 0));
        dest.writeInt(timeZoneOffset);
    }
}
