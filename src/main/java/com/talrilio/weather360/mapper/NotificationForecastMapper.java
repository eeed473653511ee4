/*
 * Builds the per-day models for the forecast notification from a Weather. call fixes the city's
 * zone and today's local date and reads the Fahrenheit and language preferences. It then emits one
 * model for each daily entry whose local calendar date lies after today. Each model carries min
 * and max temperatures, a shortened weekday, a status and three strings taken from the current
 * condition.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.service.notif.views.NotifDailyModel;
import com.talrilio.weather360.di2.UnitFormatter;

import org.joda.time.DateTimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NotificationForecastMapper extends Mapper<Weather, ArrayList<NotifDailyModel>> {

    UnitFormatter converter;
    PreferenceStoreImpl preferences;
    Context context;
    /**
     * One formatter is created per mapper and reused on every call. It gives full weekday names in
     * the default locale and time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    private String windSpeedUnit;
    private String precipitationUnit;
    private String humidityUnit;

    public NotificationForecastMapper(UnitFormatter converter, PreferenceStoreImpl preferences, Context context) {
        this.converter = converter;
        this.preferences = preferences;
        this.context = context;
        // The unit suffixes are fixed at construction and are never read from preferences.
        this.windSpeedUnit = "Km/h";
        this.precipitationUnit = "mm/h";
        this.humidityUnit = "%";
    }

    @Override
    public ArrayList<NotifDailyModel> call(Weather weather) {
        ArrayList<NotifDailyModel> dailyForecasts = new ArrayList<>();
        WeatherConditionCurrent currentCondition = weather.currentCondition();
        DateTimeZone timeZone = DateTimeZone.forOffsetMillis((int) TimeUnit.MINUTES.toMillis(weather.city().timeZoneOffset()));
        org.joda.time.LocalDate now = new org.joda.time.LocalDate(timeZone);
        boolean isFahrenheit = this.preferences.getMeasurementUnit();
        boolean isFarsi = this.preferences.getLanguage().equals("fa");
        for (WeatherConditionDaily forecast : weather.dailyForecast()) {
            // The comparison is by calendar date in the city zone, not by instant. With a +03:30
            // zone, any timestamp on the same local date as now is skipped and the next day's
            // entry is kept.
            if (new org.joda.time.LocalDate(forecast.date(),
                    timeZone).isAfter(now)) {
                String weekday;
                Date date = new Date(forecast.date());
                if (isFarsi) {
                    // Takes one character of the weekday name for Farsi and three otherwise, so
                    // "Monday" becomes "Mon".
                    weekday = dateFormat.format(date).substring(0, 1);
                } else {
                    weekday = dateFormat.format(date).substring(0, 3);
                }
                // The order is min first, then max, and the temperatures are converted as numbers
                // rather than formatted. The wind, precipitation and humidity strings come from
                // currentCondition, so every model from one call repeats them: for example "12
                // Km/h", "1.3 mm/h" for 1.26, and "40 %".
                dailyForecasts.add(NotifDailyModel.create(
                        isFahrenheit ? UnitFormatter.celsiusToFahrenheit(forecast.minTemperature()) : forecast.minTemperature(),
                        isFahrenheit ? UnitFormatter.celsiusToFahrenheit(forecast.maxTemperature()) : forecast.maxTemperature(),
                        weekday,
                        WeatherStatus.create(forecast.weatherStatus(), false),
                        String.format(Locale.getDefault(), "%d %s", currentCondition.windSpeed(),
                                windSpeedUnit
                        ),
                        String.format(Locale.getDefault(), "%.1f %s", currentCondition.precipitation(),
                                precipitationUnit
                        ),
                        String.format(Locale.getDefault(), "%d %s", currentCondition.humidityPercentage(),
                                humidityUnit
                        )
                ));
            }
        }

        return dailyForecasts;
    }
}
