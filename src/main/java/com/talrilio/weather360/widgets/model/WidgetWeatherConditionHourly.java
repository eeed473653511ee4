/*
 * Carries one hour of forecast as a Parcelable so it can be placed in a Parcel for widgets. The
 * first constructor copies every value out of a WeatherConditionHourly, and writeToParcel flattens
 * those values. CREATOR rebuilds an instance through the Parcel constructor, and
 * toWeatherConditionHourly hands the same values back to WeatherConditionHourly.create. The Parcel
 * constructor must read the values in exactly the order writeToParcel writes them, because a
 * Parcel stores no field names.
 */
package com.talrilio.weather360.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.entity.WindDirection;

/**
 * Parcelable form of WeatherConditionHourly for widgets; toWeatherConditionHourly() converts
 * back.
 */
public class WidgetWeatherConditionHourly implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when it unparcels the class, so
     * reading an instance from a Parcel fails without it.
     */
    public static final Parcelable.Creator<WidgetWeatherConditionHourly> CREATOR = new Parcelable.Creator<WidgetWeatherConditionHourly>() {
        @Override
        public WidgetWeatherConditionHourly createFromParcel(Parcel source) {
            return new WidgetWeatherConditionHourly(source);
        }

        @Override
        public WidgetWeatherConditionHourly[] newArray(int size) {
            return new WidgetWeatherConditionHourly[size];
        }
    };
    /**
     * Each field matches one accessor of WeatherConditionHourly and one positional argument of
     * create.
     */
    private long timeMillis;
    private int temperature;
    private WindDirection windDirection;
    private int windSpeed;
    private int rainChancePercentage;
    private float precipitation;
    private String precipitationType;
    private int humidityPercentage;
    private int dewPoint;
    private int pressure;
    private int feelsLikeTemp;
    private int visibility;
    private int cloudCover;
    private WeatherCondition condition;
    private String longWeatherDescription;

    public WidgetWeatherConditionHourly(WeatherConditionHourly hourly) {
        this.timeMillis = hourly.timeMillis();
        this.temperature = hourly.temperature();
        this.windDirection = hourly.windDirection();
        this.windSpeed = hourly.windSpeed();
        this.rainChancePercentage = hourly.rainChancePercentage();
        this.precipitation = hourly.precipitation();
        this.precipitationType = hourly.precipitationType();
        this.humidityPercentage = hourly.humidityPercentage();
        this.dewPoint = hourly.dewPoint();
        this.pressure = hourly.pressure();
        this.feelsLikeTemp = hourly.feelsLikeTemp();
        this.visibility = hourly.visibility();
        this.cloudCover = hourly.cloudCover();
        // The domain accessor is weatherStatus, but the field it fills, and the create argument it
        // later feeds, is condition.
        this.condition = hourly.weatherStatus();
        this.longWeatherDescription = hourly.longWeatherDescription();
    }

    /**
     * Reads in the same sequence as writeToParcel. Swapping two reads of the same type, such as
     * dewPoint and pressure, would silently exchange their values, and a type mismatch would
     * corrupt every value read after it.
     */
    protected WidgetWeatherConditionHourly(Parcel in) {
        this.timeMillis = in.readLong();
        this.temperature = in.readInt();
        this.windDirection = (WindDirection) in.readSerializable();
        this.windSpeed = in.readInt();
        this.rainChancePercentage = in.readInt();
        this.precipitation = in.readFloat();
        this.precipitationType = in.readString();
        this.humidityPercentage = in.readInt();
        this.dewPoint = in.readInt();
        this.pressure = in.readInt();
        this.feelsLikeTemp = in.readInt();
        this.visibility = in.readInt();
        this.cloudCover = in.readInt();
        this.condition = (WeatherCondition) in.readSerializable();
        this.longWeatherDescription = in.readString();
    }

    public WeatherConditionHourly toWeatherConditionHourly() {
        // The values reach create by position, so reordering same-typed arguments, such as the
        // many ints, would mix values without any compile error.
        return WeatherConditionHourly.create(timeMillis, temperature, windDirection, windSpeed,
                rainChancePercentage, precipitation, precipitationType, humidityPercentage, dewPoint,
                pressure, feelsLikeTemp, visibility, cloudCover, condition, longWeatherDescription);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
        dest.writeInt(temperature);
        dest.writeSerializable(windDirection);
        dest.writeInt(windSpeed);
        dest.writeInt(rainChancePercentage);
        dest.writeFloat(precipitation);
        // writeString accepts null and readString returns it as null, so missing text survives the
        // round trip.
        dest.writeString(precipitationType);
        dest.writeInt(humidityPercentage);
        dest.writeInt(dewPoint);
        dest.writeInt(pressure);
        dest.writeInt(feelsLikeTemp);
        dest.writeInt(visibility);
        dest.writeInt(cloudCover);
        dest.writeSerializable(condition);
        dest.writeString(longWeatherDescription);
    }
}
