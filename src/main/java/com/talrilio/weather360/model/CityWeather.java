package com.talrilio.weather360.model;

import com.google.auto.value.AutoValue;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WeatherStatus;

/**
 * Formatted current weather of one city, as the screens and widgets show it.
 */
@AutoValue
public abstract class CityWeather {

    public abstract String getCurrentTemp();

    public abstract String getMaxTemp();

    public abstract String getMinTemp();

    public abstract String getFeelLike();

    public abstract String getPrecipitation();

    public abstract String getHumidity();

    public abstract String getWind();

    public abstract String getWeatherCondition();

    public abstract long getLastUpdate();

    public abstract City getCity();

    public abstract WeatherStatus getWeatherStatusDay();

    public abstract String getUvIndex();

    public String getTemp() {
        return getCurrentTemp();
    }

    public String getTemperature() {
        return getCurrentTemp();
    }

    public String getMaxTemperature() {
        return getMaxTemp();
    }

    public String getMinTemperature() {
        return getMinTemp();
    }

    public String getFeelsLikeTemp() {
        return getFeelLike();
    }

    public City getLocation() {
        return getCity();
    }

    public City city() {
        return getCity();
    }

    public WeatherStatus getCondition() {
        return getWeatherStatusDay();
    }

    public WeatherStatus getCurrentCondition() {
        return getWeatherStatusDay();
    }

    public WeatherStatus getCurrentWeather() {
        return getWeatherStatusDay();
    }

    public WeatherStatus getWeather() {
        return getWeatherStatusDay();
    }

    public static CityWeather create(String currentTemp, String maxTemp, String minTemp,
                                     String feelLike, String precipitation, String humidity,
                                     String wind, String weatherCondition, long lastUpdate,
                                     City city, WeatherStatus weatherStatusDay, String uvIndex) {
        return new AutoValue_TodayWeather(currentTemp, maxTemp, minTemp, feelLike, precipitation,
                humidity, wind, weatherCondition, lastUpdate, city, weatherStatusDay, uvIndex);
    }
}
