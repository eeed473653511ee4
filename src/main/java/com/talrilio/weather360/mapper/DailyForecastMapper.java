/*
 * Turns a Weather's daily forecasts into display rows with a localized date string, formatted high
 * and low temperatures, the status and the long description. call reads the unit and language
 * preferences once. It then walks the daily list, keeps only entries dated after the current
 * moment, and formats each one through the injected converter and context.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;
import android.text.format.DateFormat;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.ui.weatherforecast.model.DailyForecast;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.calendar.PersianDate;

import org.joda.time.DateTimeZone;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DailyForecastMapper extends Mapper<Weather, ArrayList<DailyForecast>> {

    UnitFormatter converter;
    PreferenceStoreImpl preferences;
    Context context;

    public DailyForecastMapper(UnitFormatter converter, PreferenceStoreImpl preferences, Context context) {
        this.converter = converter;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public ArrayList<DailyForecast> call(Weather weather) {
        ArrayList<DailyForecast> dailyForecasts = new ArrayList<>();
        // The city offset is stored in minutes. For example, 210 becomes 12,600,000 ms, which
        // gives a fixed-offset zone of +03:30.
        DateTimeZone timeZone = DateTimeZone.forOffsetMillis((int) TimeUnit.MINUTES.toMillis(weather.city().timeZoneOffset()));
        long today = new org.joda.time.DateTime(timeZone).getMillis();
        boolean isFahrenheit = this.preferences.getMeasurementUnit();
        boolean isFarsi = this.preferences.getLanguage().equals("fa");
        for (WeatherConditionDaily forecast : weather.dailyForecast()) {
            // getMillis returns the absolute instant, so the zone does not affect this test. An
            // entry is kept only when its timestamp is strictly later than now.
            if (new org.joda.time.DateTime(forecast.date(),
                    timeZone).getMillis() > today) {
                String stringDate;
                // timeZone.getOffset returns the same value for every date here, because the zone
                // was built from one fixed offset.
                long localDate = TimeUtils.addLocalOffset(forecast.date(), timeZone.getOffset(forecast.date()));
                if (isFarsi) {
                    stringDate = new PersianDate(localDate).formatDate();
                } else {
                    // The pattern yields a two-digit month and day, then the full weekday name in
                    // the device locale.
                    stringDate = (String) DateFormat.format("MM/dd EEEE",
                            new Date(localDate));
                }
                dailyForecasts.add(DailyForecast.create(stringDate,
                        converter.formatTemperature(isFahrenheit, forecast.maxTemperature(), context),
                        converter.formatTemperature(isFahrenheit, forecast.minTemperature(), context),
                        forecast.weatherStatus(),
                        forecast.longWeatherDescription()
                ));
            }
        }
        return dailyForecasts;
    }
}
