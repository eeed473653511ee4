/*
 * Builds the full CityWeather view model from a Weather: current, high, low and feels-like
 * temperatures, plus precipitation, humidity, wind, condition text, update time, city, status and
 * UV index. call falls back to the nearest hourly forecast when the current data is stale. When
 * today's daily high or low is missing, it falls back to the first 24 hourly entries.
 * Integer.MIN_VALUE marks missing daily extremes, UV and wind, while Integer.MAX_VALUE marks
 * missing hourly fields.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weatherwiz.R;

import java.util.List;
import java.util.Locale;

public class WeatherViewModelMapper extends Mapper<Weather, CityWeather> {

    private Context context;
    private UnitFormatter converter;
    /**
     * Its hasAstronomy result for the city becomes the boolean passed to WeatherStatus.create.
     */
    private AstronomyRepository dayTimeChecker;

    public WeatherViewModelMapper(Context context, UnitFormatter converter,
                                  AstronomyRepository dayTimeChecker) {
        this.context = context;
        this.converter = converter;
        this.dayTimeChecker = dayTimeChecker;
    }

    // Lowest temperature within the first 24 hourly entries.
    private int minHourlyTemperature(List<WeatherConditionHourly> hourlyWeather) {
        // Starting at Integer.MAX_VALUE means a null or empty list returns that value, which call
        // treats as no data. For temperatures 5, 3, 8 the result is 3.
        int minTemp = Integer.MAX_VALUE;
        for (int i = 0; hourlyWeather != null && i < hourlyWeather.size() && i < 24; ++i) {
            if (hourlyWeather.get(i).temperature() < minTemp) {
                minTemp = hourlyWeather.get(i).temperature();
            }
        }
        return minTemp;
    }

    // Highest temperature within the first 24 hourly entries.
    private int maxHourlyTemperature(List<WeatherConditionHourly> hourlyWeather) {
        // Mirror of the minimum search: Integer.MIN_VALUE survives only when no entry is read, and
        // 5, 3, 8 gives 8. Entries past index 23 are ignored.
        int maxTemp = Integer.MIN_VALUE;
        for (int i = 0; hourlyWeather != null && i < hourlyWeather.size() && i < 24; ++i) {
            if (hourlyWeather.get(i).temperature() > maxTemp) {
                maxTemp = hourlyWeather.get(i).temperature();
            }
        }
        return maxTemp;
    }

    @Override
    public CityWeather call(Weather weather) {
        final String na = context.getResources().getString(R.string.na);
        CityWeather cityWeather;
        if (weather.currentCondition() == null) {
            // Without a current condition, every text field is the "not available" string,
            // lastUpdate is 0 and the status is null. The city is still passed through.
            cityWeather = CityWeather.create(na, na, na, na, na
                    , na, na, na, 0, weather.city(), null, na);
        } else {
            int currentTemp = weather.currentCondition().currentTemperature();
            int feelsLikeTemp = weather.currentCondition().feelsLikeTemperature();
            int windSpeed = weather.currentCondition().windSpeed();
            int humidity = weather.currentCondition().humidityPercentage();
            float precipitation = weather.currentCondition().precipitation();
            WeatherCondition weatherCondition = weather.currentCondition().weatherStatus();

            // Outdated current conditions are replaced by the nearest hourly forecast;
            // Integer.MAX_VALUE marks a missing hourly value.
            if (TimeUtils.isStale(weather.currentCondition().lastUpdate())) {
                // This fallback also covers wind speed and humidity, each kept at its current
                // value when the hourly field holds Integer.MAX_VALUE.
                WeatherConditionHourly hourly = WeatherUtils.findNearestHourly(weather.weatherConditionHourly(), weather.city().timeZoneOffset());
                if (hourly != null) {
                    currentTemp = hourly.temperature();
                    feelsLikeTemp = hourly.feelsLikeTemp() != Integer.MAX_VALUE
                            ? hourly.feelsLikeTemp() : feelsLikeTemp;
                    windSpeed = hourly.windSpeed() != Integer.MAX_VALUE
                            ? hourly.windSpeed() : windSpeed;
                    humidity = hourly.humidityPercentage() != Integer.MAX_VALUE
                            ? hourly.humidityPercentage() : humidity;
                    precipitation = hourly.precipitation() != Integer.MAX_VALUE
                            ? hourly.precipitation() : precipitation;
                    weatherCondition = hourly.weatherStatus();
                }
            }

            String maxTemp = na;
            String minTemp = na;
            boolean hasMaxTemp = false, hasMinTemp = false;
            // Only index 0 of the daily list is read, as today's entry. Each bound is handled
            // separately, so a known max can appear alongside a missing min.
            if (weather.dailyForecast().size() > 0) {
                if (weather.dailyForecast().get(0).minTemperature() != Integer.MIN_VALUE) {
                    hasMinTemp = true;
                    minTemp = converter.formatTemperature(weather.dailyForecast().get(0).minTemperature(), context);
                }
                if (weather.dailyForecast().get(0).maxTemperature() != Integer.MIN_VALUE) {
                    hasMaxTemp = true;
                    maxTemp = converter.formatTemperature(weather.dailyForecast().get(0).maxTemperature(), context);
                }
            }

            // Fall back to the hourly forecast when today's daily values are missing.
            if (!hasMinTemp) {
                int hourlyMinTemp = minHourlyTemperature(weather.weatherConditionHourly());
                // If the hourly list is also null or empty, the sentinel comes back and the value
                // stays as the "not available" text.
                if (hourlyMinTemp != Integer.MAX_VALUE) {
                    minTemp = converter.formatTemperature(hourlyMinTemp, context);
                }
            }
            if (!hasMaxTemp) {
                int hourlyMaxTemp = maxHourlyTemperature(weather.weatherConditionHourly());
                if (hourlyMaxTemp != Integer.MIN_VALUE) {
                    maxTemp = converter.formatTemperature(hourlyMaxTemp, context);
                }
            }
            // The UV index is printed as a plain integer in the default locale; for example, 7
            // becomes "7".
            String uvIndex = weather.currentCondition().uvIndex() != Integer.MIN_VALUE ?
                    String.format(Locale.getDefault(), "%d", weather.currentCondition().uvIndex()) : na;
            // A wind speed equal to Integer.MIN_VALUE is shown as the "not available" text. The
            // status pairs the chosen condition with the first value of hasAstronomy, read by
            // blocking, so this call waits on that observable.
            cityWeather = CityWeather.create(converter.formatTemperature(currentTemp, context),
                    maxTemp,
                    minTemp,
                    converter.formatTemperature(feelsLikeTemp, context),
                    WeatherUtils.formatTemperature(precipitation, context),
                    WeatherUtils.formatHumidity(humidity),
                    windSpeed == Integer.MIN_VALUE
                            ? na : converter.formatWindSpeed(windSpeed, context),
                    WeatherUtils.getConditionText(weatherCondition, context),
                    weather.currentCondition().lastUpdate(),
                    weather.city(),
                    WeatherStatus.create(weatherCondition, dayTimeChecker.hasAstronomy(weather.city()).toBlocking().first()),
                    uvIndex
            );
        }
        return cityWeather;
    }
}
