/*
 * Immutable CityWeather holding a city's day readings as strings, plus a long lastUpdate, a City
 * and a WeatherStatus. The constructor requires every String and the city to be non-null, and it
 * allows weatherStatusDay to be null. The getters return the stored values. equals, hashCode and
 * toString use all twelve fields. toString labels the object "TodayWeather", although the class it
 * extends is CityWeather.
 */
package com.talrilio.weather360.model;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WeatherStatus;

/**
 * Package-private and final: only code in this package can call the constructor, and the class
 * cannot be subclassed.
 */
final class AutoValue_TodayWeather extends CityWeather {

    private final String currentTemp;
    private final String maxTemp;
    private final String minTemp;
    private final String feelLike;
    private final String precipitation;
    private final String humidity;
    private final String wind;
    private final String weatherCondition;
    private final long lastUpdate;
    private final City city;
    private final WeatherStatus weatherStatusDay;
    private final String uvIndex;

    AutoValue_TodayWeather(
            String currentTemp,
            String maxTemp,
            String minTemp,
            String feelLike,
            String precipitation,
            String humidity,
            String wind,
            String weatherCondition,
            long lastUpdate,
            City city,
            WeatherStatus weatherStatusDay,
            String uvIndex) {
        // Nulls are checked in parameter order, so the first null argument decides which "Null
        // <field>" message is thrown.
        if (currentTemp == null) {
            throw new NullPointerException("Null currentTemp");
        }
        this.currentTemp = currentTemp;
        if (maxTemp == null) {
            throw new NullPointerException("Null maxTemp");
        }
        this.maxTemp = maxTemp;
        if (minTemp == null) {
            throw new NullPointerException("Null minTemp");
        }
        this.minTemp = minTemp;
        if (feelLike == null) {
            throw new NullPointerException("Null feelLike");
        }
        this.feelLike = feelLike;
        if (precipitation == null) {
            throw new NullPointerException("Null precipitation");
        }
        this.precipitation = precipitation;
        if (humidity == null) {
            throw new NullPointerException("Null humidity");
        }
        this.humidity = humidity;
        if (wind == null) {
            throw new NullPointerException("Null wind");
        }
        this.wind = wind;
        if (weatherCondition == null) {
            throw new NullPointerException("Null weatherCondition");
        }
        this.weatherCondition = weatherCondition;
        // lastUpdate is a primitive long, so it cannot be null and has no check.
        this.lastUpdate = lastUpdate;
        if (city == null) {
            throw new NullPointerException("Null city");
        }
        this.city = city;
        // weatherStatusDay is the only reference field stored without a null check.
        this.weatherStatusDay = weatherStatusDay;
        if (uvIndex == null) {
            throw new NullPointerException("Null uvIndex");
        }
        this.uvIndex = uvIndex;
    }

    @Override
    public String getCurrentTemp() {
        return currentTemp;
    }

    @Override
    public String getMaxTemp() {
        return maxTemp;
    }

    @Override
    public String getMinTemp() {
        return minTemp;
    }

    @Override
    public String getFeelLike() {
        return feelLike;
    }

    @Override
    public String getPrecipitation() {
        return precipitation;
    }

    @Override
    public String getHumidity() {
        return humidity;
    }

    @Override
    public String getWind() {
        return wind;
    }

    @Override
    public String getWeatherCondition() {
        return weatherCondition;
    }

    @Override
    public long getLastUpdate() {
        return lastUpdate;
    }

    @Override
    public City getCity() {
        return city;
    }

    @Override
    public WeatherStatus getWeatherStatusDay() {
        return weatherStatusDay;
    }

    @Override
    public String getUvIndex() {
        return uvIndex;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order inside "TodayWeather{...}"; a null
        // weatherStatusDay prints as "null".
        return "TodayWeather{"
                + "currentTemp=" + currentTemp + ", "
                + "maxTemp=" + maxTemp + ", "
                + "minTemp=" + minTemp + ", "
                + "feelLike=" + feelLike + ", "
                + "precipitation=" + precipitation + ", "
                + "humidity=" + humidity + ", "
                + "wind=" + wind + ", "
                + "weatherCondition=" + weatherCondition + ", "
                + "lastUpdate=" + lastUpdate + ", "
                + "city=" + city + ", "
                + "weatherStatusDay=" + weatherStatusDay + ", "
                + "uvIndex=" + uvIndex
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CityWeather and reads its values through the getters, so the result does not
        // depend on the other object's concrete class. Strings and city are compared with equals,
        // and lastUpdate with ==. A null weatherStatusDay matches only another null.
        if (o instanceof CityWeather) {
            CityWeather that = (CityWeather) o;
            return (this.currentTemp.equals(that.getCurrentTemp()))
                    && (this.maxTemp.equals(that.getMaxTemp()))
                    && (this.minTemp.equals(that.getMinTemp()))
                    && (this.feelLike.equals(that.getFeelLike()))
                    && (this.precipitation.equals(that.getPrecipitation()))
                    && (this.humidity.equals(that.getHumidity()))
                    && (this.wind.equals(that.getWind()))
                    && (this.weatherCondition.equals(that.getWeatherCondition()))
                    && (this.lastUpdate == that.getLastUpdate())
                    && (this.city.equals(that.getCity()))
                    && ((this.weatherStatusDay == null) ? (that.getWeatherStatusDay() == null) : this.weatherStatusDay.equals(that.getWeatherStatusDay()))
                    && (this.uvIndex.equals(that.getUvIndex()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR step for each field in declaration order, and
        // int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= currentTemp.hashCode();
        h *= 1000003;
        h ^= maxTemp.hashCode();
        h *= 1000003;
        h ^= minTemp.hashCode();
        h *= 1000003;
        h ^= feelLike.hashCode();
        h *= 1000003;
        h ^= precipitation.hashCode();
        h *= 1000003;
        h ^= humidity.hashCode();
        h *= 1000003;
        h ^= wind.hashCode();
        h *= 1000003;
        h ^= weatherCondition.hashCode();
        h *= 1000003;
        // Folds the long by XORing its high 32 bits into its low bits. The compound ^= then
        // narrows the result back to int, so only the low 32 bits count. For example, lastUpdate =
        // 1L << 32 folds to 1.
        h ^= (lastUpdate >>> 32) ^ lastUpdate;
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        // A null weatherStatusDay contributes 0, which matches equals treating two nulls as equal.
        h ^= (weatherStatusDay == null) ? 0 : weatherStatusDay.hashCode();
        h *= 1000003;
        h ^= uvIndex.hashCode();
        return h;
    }


}
