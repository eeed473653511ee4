/*
 * Holds one hour of the hourly chart and lets it pass through an Android Parcel. Each point
 * carries a temperature, a time label, a weather status, an index and a highlight flag. The two
 * public constructors fill these fields and substitute a clear-weather status when none is given.
 * The Parcelable pair, writeToParcel and the private Parcel constructor, carry only temperature
 * and time, in that order.
 */
package com.talrilio.weather360.ui.customviews.chart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherStatus;

public class HourlyChartDataPoint implements Parcelable {
    /**
     * Parcelable requires this static CREATOR. Its two overrides forward to parse and allocate,
     * which build one point from a Parcel or an empty array of the given length.
     */
    public static final Creator<HourlyChartDataPoint> CREATOR = new Creator<HourlyChartDataPoint>() {
        public HourlyChartDataPoint parse(Parcel source) {
            return new HourlyChartDataPoint(source);
        }

        public HourlyChartDataPoint[] allocate(int size) {
            return new HourlyChartDataPoint[size];
        }

        @Override
        public HourlyChartDataPoint createFromParcel(Parcel source) {
            return parse(source);
        }

        @Override
        public HourlyChartDataPoint[] newArray(int size) {
            return allocate(size);
        }
    };
    private int position = 0;
    private int temperature = 0;
    private String time = "00:00";
    private boolean highlighted = false;
    private WeatherStatus weatherStatus;

    /**
     * @param temperature     the temperature of the plot of a time
     * @param time            the time string like "10:00", "20:45"
     * @param weatherStatus   the WeatherStatus icon
     * @param position        the index
     */
    public HourlyChartDataPoint(int temperature, String time, WeatherStatus weatherStatus,
                                int position) {
        this.temperature = temperature;
        this.time = time;
        // A null status is replaced with clear conditions and true as the second argument, so
        // points built by these constructors always have a non-null status.
        if (weatherStatus != null) {
            this.weatherStatus = weatherStatus;
        } else {
            this.weatherStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
        }
        this.position = position;
    }

    public HourlyChartDataPoint(int temperature, String time, WeatherStatus weatherStatus,
                                int position, boolean highlighted) {
        this.temperature = temperature;
        this.time = time;
        if (weatherStatus != null) {
            this.weatherStatus = weatherStatus;
        } else {
            this.weatherStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
        }
        this.position = position;
        this.highlighted = highlighted;
    }

    /**
     * Reads in the exact order writeToParcel writes, int then String. Changing one side without
     * the other misreads the stream.
     */
    private HourlyChartDataPoint(Parcel source) {
        temperature = source.readInt();
        time = source.readString();
    }

    public int getPosition() {
        return position;
    }

    public String getTime() {
        return time;
    }

    public int getTemperature() {
        return temperature;
    }

    public WeatherStatus getWeatherStatus() {
        return weatherStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public String toString() {
        // Example: temperature 21 and time "10:00" give "21 10:00".
        return this.temperature + " " + this.time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(temperature);
        dest.writeString(time);
    }
}
