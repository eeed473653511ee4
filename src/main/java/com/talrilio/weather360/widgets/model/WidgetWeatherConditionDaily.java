/*
 * The class holds the sixteen values of a WeatherConditionDaily in plain fields so a day's
 * forecast can cross a Parcel, and toWeatherConditionDaily rebuilds the entity. The entity
 * constructor and the Parcel constructor fill the same fields. writeToParcel emits them in exactly
 * the order the Parcel constructor reads them. Several getters are aliases that return one field
 * under two or three names.
 */
package com.talrilio.weather360.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WindDirection;

/**
 * Parcelable form of WeatherConditionDaily for widgets; toWeatherConditionDaily() converts back.
 */
public class WidgetWeatherConditionDaily implements Parcelable {
    /**
     * Android needs this field to rebuild instances from a Parcel, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<WidgetWeatherConditionDaily> CREATOR = new Parcelable.Creator<WidgetWeatherConditionDaily>() {
        @Override
        public WidgetWeatherConditionDaily createFromParcel(Parcel source) {
            return new WidgetWeatherConditionDaily(source);
        }

        @Override
        public WidgetWeatherConditionDaily[] newArray(int size) {
            return new WidgetWeatherConditionDaily[size];
        }
    };
    private long date;
    private int maxTemperature;
    private int minTemperature;
    private int cloudCover;
    private int dewPointTemp;
    private float precipitation;
    private String precipitationType;
    private int humidityPercentage;
    private int pressure;
    private int rainChancePercentage;
    private int uvIndex;
    private int visibility;
    private WindDirection windDirection;
    private WeatherCondition condition;
    private int windSpeed;
    private String longWeatherDescription;

    public WidgetWeatherConditionDaily(WeatherConditionDaily daily) {
        this.date = daily.date();
        this.maxTemperature = daily.maxTemperature();
        this.minTemperature = daily.minTemperature();
        this.cloudCover = daily.cloudCover();
        this.dewPointTemp = daily.dewPointTemp();
        this.precipitation = daily.precipitation();
        this.precipitationType = daily.precipitationType();
        this.humidityPercentage = daily.humidityPercentage();
        this.pressure = daily.pressure();
        // The entity's accessor is named rainChangePercentage but its value is stored as
        // rainChancePercentage. In the same way, weatherStatus below is stored in condition.
        this.rainChancePercentage = daily.rainChangePercentage();
        this.uvIndex = daily.uvIndex();
        this.visibility = daily.visibility();
        this.windDirection = daily.windDirection();
        this.condition = daily.weatherStatus();
        this.windSpeed = daily.windSpeed();
        this.longWeatherDescription = daily.longWeatherDescription();
    }

    /**
     * The statement order here is the read order and must equal writeToParcel: a long, two ints
     * for max and min, two more ints, a float, a string, five ints, two serialized values for wind
     * direction and condition, an int and a string.
     */
    protected WidgetWeatherConditionDaily(Parcel in) {
        this.date = in.readLong();
        this.maxTemperature = in.readInt();
        this.minTemperature = in.readInt();
        this.cloudCover = in.readInt();
        this.dewPointTemp = in.readInt();
        this.precipitation = in.readFloat();
        this.precipitationType = in.readString();
        this.humidityPercentage = in.readInt();
        this.pressure = in.readInt();
        this.rainChancePercentage = in.readInt();
        this.uvIndex = in.readInt();
        this.visibility = in.readInt();
        this.windDirection = (WindDirection) in.readSerializable();
        this.condition = (WeatherCondition) in.readSerializable();
        this.windSpeed = in.readInt();
        this.longWeatherDescription = in.readString();
    }

    public WeatherConditionDaily toWeatherConditionDaily() {
        // All sixteen fields are passed by position in declaration order. Neighbouring ints such
        // as cloudCover and dewPointTemp share a type, so swapping them would still compile.
        return WeatherConditionDaily.create(date, maxTemperature, minTemperature, cloudCover, dewPointTemp,
                precipitation, precipitationType, humidityPercentage, pressure, rainChancePercentage, uvIndex,
                visibility, windDirection, condition, windSpeed, longWeatherDescription);
    }

    public long getDate() {
        return date;
    }

    /**
     * This returns the same value as getDate, so callers can use either name.
     */
    public long getTime() {
        return date;
    }

    public int getMaxTemp() {
        return maxTemperature;
    }

    /**
     * This returns the same field as getMaxTemp, and getMinTemperature likewise matches
     * getMinTemp.
     */
    public int getMaxTemperature() {
        return maxTemperature;
    }

    public int getMinTemp() {
        return minTemperature;
    }

    public int getMinTemperature() {
        return minTemperature;
    }

    /**
     * getStatus, getStatusCode and getConditionCode all return the one condition field.
     */
    public WeatherCondition getStatus() {
        return condition;
    }

    public WeatherCondition getStatusCode() {
        return condition;
    }

    public WeatherCondition getConditionCode() {
        return condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write has a matching read at the same position in the Parcel constructor. Changing
        // one side alone shifts all later values.
        dest.writeLong(date);
        dest.writeInt(maxTemperature);
        dest.writeInt(minTemperature);
        dest.writeInt(cloudCover);
        dest.writeInt(dewPointTemp);
        dest.writeFloat(precipitation);
        dest.writeString(precipitationType);
        dest.writeInt(humidityPercentage);
        dest.writeInt(pressure);
        dest.writeInt(rainChancePercentage);
        dest.writeInt(uvIndex);
        dest.writeInt(visibility);
        dest.writeSerializable(windDirection);
        dest.writeSerializable(condition);
        dest.writeInt(windSpeed);
        dest.writeString(longWeatherDescription);
    }
}
