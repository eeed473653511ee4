/*
 * Produces the formatted current-condition block for a Weather: temperature, feels-like,
 * precipitation, condition and its text. call starts from the current condition and swaps in the
 * nearest hourly forecast when the current data is stale. It then formats everything through the
 * converter and WeatherUtils with the context. toCurrentCondition instead copies the already
 * formatted strings out of a CityWeather.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.model.WeatherCurrentCondition;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weatherwiz.R;

public class WeatherCurrentConditionMapper extends Mapper<Weather, WeatherCurrentCondition> {

    private Context context;
    private UnitFormatter converter;

    public WeatherCurrentConditionMapper(Context context, UnitFormatter converter
    ) {
        this.context = context;
        this.converter = converter;
    }

    @Override
    public WeatherCurrentCondition call(Weather weather) {
        // Localized "not available" text from resources, used for every text field when there is
        // no current condition.
        final String na = context.getResources().getString(R.string.na);
        WeatherCurrentCondition weatherCurrentCondition;
        if (weather.currentCondition() == null) {
            // The condition itself is null in this branch, so consumers must handle a missing
            // condition.
            weatherCurrentCondition = WeatherCurrentCondition.create(na
                    , na, na, null, na);
        } else {
            int temp = weather.currentCondition().currentTemperature();
            int feelsLike = weather.currentCondition().feelsLikeTemperature();
            float precipitation = weather.currentCondition().precipitation();
            WeatherCondition weatherCondition = weather.currentCondition().weatherStatus();

            // Outdated current conditions are replaced by the nearest hourly forecast;
            // Integer.MAX_VALUE marks a missing hourly value.
            if (TimeUtils.isStale(weather.currentCondition().lastUpdate())) {
                WeatherConditionHourly startOfDay = WeatherUtils.findNearestHourly(weather.weatherConditionHourly(), weather.city().timeZoneOffset());
                if (startOfDay != null) {
                    // Temperature and condition are always taken from the hourly entry. Only
                    // feels-like and precipitation keep the current value when the hourly one
                    // holds the sentinel.
                    temp = startOfDay.temperature();
                    feelsLike = startOfDay.feelsLikeTemp() != Integer.MAX_VALUE
                            ? startOfDay.feelsLikeTemp() : feelsLike;
                    precipitation = startOfDay.precipitation() != Integer.MAX_VALUE
                            ? startOfDay.precipitation() : precipitation;
                    weatherCondition = startOfDay.weatherStatus();
                }
            }

            // Temperatures use the converter's two-argument overload, which takes no Fahrenheit
            // flag. Precipitation is formatted through WeatherUtils.
            weatherCurrentCondition = WeatherCurrentCondition.create(converter.formatTemperature(temp, context),
                    converter.formatTemperature(feelsLike, context),
                    WeatherUtils.formatTemperature(precipitation, context),
                    weatherCondition,
                    WeatherUtils.getConditionText(weatherCondition, context));
        }
        return weatherCurrentCondition;
    }

    public WeatherCurrentCondition toCurrentCondition(CityWeather cityWeather) {
        // No formatting happens here; the CityWeather fields are passed as they are. A missing day
        // status yields a null condition.
        return WeatherCurrentCondition.create(
                cityWeather.getCurrentTemp(),
                cityWeather.getFeelLike(),
                cityWeather.getPrecipitation(),
                cityWeather.getWeatherStatusDay() == null ? null : cityWeather.getWeatherStatusDay().weatherStatus(),
                cityWeather.getWeatherCondition());
    }
}
