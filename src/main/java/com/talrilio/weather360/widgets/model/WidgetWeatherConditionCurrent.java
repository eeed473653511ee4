/*
 * The class copies the seventeen values of a WeatherConditionCurrent into fields so a reading can
 * travel in a Parcel, and can rebuild the entity from them. Data comes in through the entity
 * constructor or through CREATOR's Parcel constructor, and both pass into the all-fields
 * constructor. Data leaves through writeToParcel or toWeatherConditionCurrent. The Parcel write
 * order and the Parcel constructor's read order are one sequence and must change together.
 */
package com.talrilio.weather360.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WindDirection;

/**
 * Parcelable form of WeatherConditionCurrent for widgets; toWeatherConditionCurrent() converts
 * back.
 */
public class WidgetWeatherConditionCurrent implements Parcelable {
    /**
     * Android looks up this static field by name to recreate instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<WidgetWeatherConditionCurrent> CREATOR = new Parcelable.Creator<WidgetWeatherConditionCurrent>() {
        @Override
        public WidgetWeatherConditionCurrent createFromParcel(Parcel source) {
            return new WidgetWeatherConditionCurrent(source);
        }

        @Override
        public WidgetWeatherConditionCurrent[] newArray(int size) {
            return new WidgetWeatherConditionCurrent[size];
        }
    };
    private long timeMillis;
    private int temperature;
    private int feelsLikeTemperature;
    private int windSpeed;
    private WindDirection windDirection;
    private int humidityPercentage;
    private int rainChancePercentage;
    private float precipitation;
    private String precipitationType;
    private int dewPointTemp;
    private int cloudCover;
    private int uvIndex;
    private int visibility;
    private WeatherCondition condition;
    private int pressure;
    private long lastUpdate;
    private String longWeatherDescription;

    /**
     * The entity's names differ from the field names in two places: currentTemperature goes to
     * temperature, and weatherStatus goes to condition.
     */
    public WidgetWeatherConditionCurrent(WeatherConditionCurrent current) {
        this(current.timeMillis(), current.currentTemperature(), current.feelsLikeTemperature(), current.windSpeed(),
                current.windDirection(), current.humidityPercentage(), current.rainChancePercentage(),
                current.precipitation(), current.precipitationType(), current.dewPointTemp(), current.cloudCover(),
                current.uvIndex(), current.visibility(), current.weatherStatus(), current.pressure(),
                current.lastUpdate(), current.longWeatherDescription());
    }

    public WidgetWeatherConditionCurrent(long timeMillis, int temperature, int feelsLikeTemperature, int windSpeed,
                                         WindDirection windDirection, int humidityPercentage, int rainChancePercentage,
                                         float precipitation, String precipitationType, int dewPointTemp, int cloudCover,
                                         int uvIndex, int visibility, WeatherCondition condition, int pressure,
                                         long lastUpdate, String longWeatherDescription) {
        this.timeMillis = timeMillis;
        this.temperature = temperature;
        this.feelsLikeTemperature = feelsLikeTemperature;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.humidityPercentage = humidityPercentage;
        this.rainChancePercentage = rainChancePercentage;
        this.precipitation = precipitation;
        this.precipitationType = precipitationType;
        this.dewPointTemp = dewPointTemp;
        this.cloudCover = cloudCover;
        this.uvIndex = uvIndex;
        this.visibility = visibility;
        this.condition = condition;
        this.pressure = pressure;
        this.lastUpdate = lastUpdate;
        this.longWeatherDescription = longWeatherDescription;
    }

    /**
     * Java evaluates constructor arguments left to right, so the reads happen in the order written
     * here. That order matches writeToParcel: a long, three ints, a serialized wind direction, two
     * ints, a float, a string, four ints, a serialized condition, an int, a long and a string.
     */
    protected WidgetWeatherConditionCurrent(Parcel in) {
        this(in.readLong(), in.readInt(), in.readInt(), in.readInt(), (WindDirection) in.readSerializable(),
                in.readInt(), in.readInt(), in.readFloat(), in.readString(), in.readInt(), in.readInt(),
                in.readInt(), in.readInt(), (WeatherCondition) in.readSerializable(), in.readInt(),
                in.readLong(), in.readString());
    }

    public WeatherConditionCurrent toWeatherConditionCurrent() {
        // create() hands its arguments on by position, in the order of AutoValue_WeatherConditionCurrent's fields
        return WeatherConditionCurrent.create(timeMillis, temperature, feelsLikeTemperature, windSpeed,
                windDirection, humidityPercentage, rainChancePercentage, precipitation, precipitationType,
                dewPointTemp, cloudCover, uvIndex, visibility, condition, pressure, lastUpdate,
                longWeatherDescription);
    }

    public int getHumidity() {
        return humidityPercentage;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public int getPressure() {
        return pressure;
    }

    public WeatherCondition getCondition() {
        return condition;
    }

    /**
     * This returns the same condition field as getCondition, and so do getStatusCode, getStatus
     * and getWeatherCondition.
     */
    public WeatherCondition getConditionCode() {
        return condition;
    }

    public WeatherCondition getStatusCode() {
        return condition;
    }

    public WeatherCondition getStatus() {
        return condition;
    }

    public WeatherCondition getWeatherCondition() {
        return condition;
    }

    /**
     * This returns the reading's timeMillis, not lastUpdate. lastUpdate has no getter here and is
     * kept only for the Parcel and the entity round trip.
     */
    public long getTime() {
        return timeMillis;
    }

    public int getVisibility() {
        return visibility;
    }

    @Override
    public int describeContents() {
        // The value is zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor. Adding or
        // reordering a field on one side only shifts every later value.
        dest.writeLong(timeMillis);
        dest.writeInt(temperature);
        dest.writeInt(feelsLikeTemperature);
        dest.writeInt(windSpeed);
        // writeSerializable takes a Serializable, so the wind direction goes through Java
        // serialization and is cast back after readSerializable.
        dest.writeSerializable(windDirection);
        dest.writeInt(humidityPercentage);
        dest.writeInt(rainChancePercentage);
        dest.writeFloat(precipitation);
        dest.writeString(precipitationType);
        dest.writeInt(dewPointTemp);
        dest.writeInt(cloudCover);
        dest.writeInt(uvIndex);
        dest.writeInt(visibility);
        dest.writeSerializable(condition);
        dest.writeInt(pressure);
        dest.writeLong(lastUpdate);
        dest.writeString(longWeatherDescription);
    }
}
