/*
 * Package-private implementation of WidgetDailyForecast that stores nine fields set once in create
 * and never changed by this class afterwards. The three lists are copied on the way in, strings
 * and the status are kept as given, and equals, hashCode and toString cover all nine fields in the
 * same order.
 */
package com.talrilio.weather360.widgets.model;

import com.talrilio.weather360.domain.entity.WeatherCondition;

import java.util.ArrayList;
import java.util.List;

final class WidgetDailyForecastValue extends WidgetDailyForecast {
    /**
     * Set only by create; the implicit constructor leaves every field null until then.
     */
    private ArrayList<WeatherCondition> conditions;
    private ArrayList<String> minTemp;
    private ArrayList<String> maxTemp;
    private WeatherCondition status;
    private String date;
    private String humidity;
    private String wind;
    private String visibility;
    private String precipitation;

    /**
     * Hides WidgetDailyForecast.create, which calls this one. A null list stays null.
     */
    public static WidgetDailyForecastValue create(List<WeatherCondition> conditions, List<String> minTemp,
                                                  List<String> maxTemp, WeatherCondition status, String date,
                                                  String humidity, String wind, String visibility, String precipitation) {
        WidgetDailyForecastValue value = new WidgetDailyForecastValue();
        // Copying cuts the link to the caller's list: adding to it after create leaves this value
        // unchanged.
        value.conditions = conditions == null ? null : new ArrayList<>(conditions);
        value.minTemp = minTemp == null ? null : new ArrayList<>(minTemp);
        value.maxTemp = maxTemp == null ? null : new ArrayList<>(maxTemp);
        value.status = status;
        value.date = date;
        value.humidity = humidity;
        value.wind = wind;
        value.visibility = visibility;
        value.precipitation = precipitation;
        return value;
    }

    @Override
    public ArrayList<WeatherCondition> conditions() {
        // Returns the stored list itself, not a copy, so a caller that modifies it changes this
        // forecast, its hashCode and its equality.
        return conditions;
    }

    @Override
    public ArrayList<String> minTemp() {
        return minTemp;
    }

    @Override
    public ArrayList<String> maxTemp() {
        return maxTemp;
    }

    @Override
    public WeatherCondition status() {
        return status;
    }

    @Override
    public String date() {
        return date;
    }

    @Override
    public String humidity() {
        return humidity;
    }

    @Override
    public String wind() {
        return wind;
    }

    @Override
    public String visibility() {
        return visibility;
    }

    @Override
    public String precipitation() {
        return precipitation;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any WidgetDailyForecast is compared through its accessors, so an equal forecast from
        // another subclass counts as equal.
        if (o instanceof WidgetDailyForecast) {
            WidgetDailyForecast that = (WidgetDailyForecast) o;
            // Every field is dereferenced on this side, so equals and hashCode need all nine to be
            // non-null.
            return (this.conditions.equals(that.conditions()))
                    && (this.minTemp.equals(that.minTemp()))
                    && (this.maxTemp.equals(that.maxTemp()))
                    && (this.status.equals(that.status()))
                    && (this.date.equals(that.date()))
                    && (this.humidity.equals(that.humidity()))
                    && (this.wind.equals(that.wind()))
                    && (this.visibility.equals(that.visibility()))
                    && (this.precipitation.equals(that.precipitation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiply by 1000003, then XOR the next field's hash, wrapping on overflow; after
        // conditions h is 1000003 ^ conditions.hashCode(), which is multiplied again before
        // minTemp is mixed in.
        h *= 1000003;
        h ^= this.conditions.hashCode();
        h *= 1000003;
        h ^= this.minTemp.hashCode();
        h *= 1000003;
        h ^= this.maxTemp.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.date.hashCode();
        h *= 1000003;
        h ^= this.humidity.hashCode();
        h *= 1000003;
        h ^= this.wind.hashCode();
        h *= 1000003;
        h ^= this.visibility.hashCode();
        h *= 1000003;
        h ^= this.precipitation.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return "WidgetDailyForecast{"
                + "conditions=" + conditions + ", "
                + "minTemp=" + minTemp + ", "
                + "maxTemp=" + maxTemp + ", "
                + "status=" + status + ", "
                + "date=" + date + ", "
                + "humidity=" + humidity + ", "
                + "wind=" + wind + ", "
                + "visibility=" + visibility + ", "
                + "precipitation=" + precipitation
                + "}";
    }
}
