package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.ui.weatherforecast.model.TomorrowForecast;
import com.talrilio.weatherwiz.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds tomorrow's summary for one Weather. Every text field starts as the localized "na" string
 * and every status starts as CLEAR, so missing data is shown rather than failing.
 */
public class WeatherForecastMapper extends Mapper<Weather, TomorrowForecast> {

	private Context context;
	private UnitFormatter formatter;
	private PreferenceStoreImpl settings;

	public WeatherForecastMapper(Context context, UnitFormatter formatter, PreferenceStoreImpl settings) {
		this.context = context;
		this.formatter = formatter;
		this.settings = settings;
	}

	@Override
	public TomorrowForecast map(Weather weather) {
		// Read once and used as the default for all text fields below.
		final String na = context.getResources().getString(R.string.na);
		String tomorrowMinTemp = na;
		String tomorrowMaxTemp = na;
		String tomorrowStatusText = na;
		WeatherStatus tomorrowStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
		WeatherStatus morningStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
		WeatherStatus noonStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
		WeatherStatus eveningStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
		// Only the night slot is created with false as the second flag. The other slots use true.
		WeatherStatus nightStatus = WeatherStatus.create(WeatherCondition.CLEAR, false);
		String morningWeather = na;
		String noonWeather = na;
		String eveningWeather = na;
		String nightWeather = na;

		// timeZoneOffset() is in minutes and is converted to milliseconds before the cast to int.
		// For example, 330 minutes gives 19,800,000 ms.
		org.joda.time.f_2 timeZone = org.joda.time.f_2.a((int) TimeUnit.MINUTES.toMillis(weather.city().timeZoneOffset()));
		// All date comparisons below use this zone, so "tomorrow" follows the city's clock rather
		// than the device's.
		org.joda.time.b_2 localTomorrow = (new org.joda.time.b_2(timeZone)).a(1);
		int tomorrowYear = localTomorrow.e();
		int tomorrowDay = localTomorrow.g();
		org.joda.time.d.a_2.a("MM/dd/yyyy HH:mm:ss");
		List<WeatherConditionDaily> conditionDailies = weather.dailyForecast();
		if (conditionDailies != null) {
			for (WeatherConditionDaily daily : conditionDailies) {
				org.joda.time.b_2 localDate = new org.joda.time.b_2(daily.date(), timeZone);
				// Keeps only entries whose e() and g() in the city zone match tomorrow's. The
				// first match wins because of the break.
				if (localDate.e() != tomorrowYear || localDate.g() != tomorrowDay)
					continue;
				tomorrowMaxTemp = formatter.formatTemperature(daily.maxTemperature(), context);
				tomorrowMinTemp = formatter.formatTemperature(daily.minTemperature(), context);
				tomorrowStatusText = WeatherUtils.getConditionText(daily.weatherStatus(), context);
				tomorrowStatus = WeatherStatus.create(daily.weatherStatus(), true);
				break;
			}
		}

		// The four slots are filled in order. Noon is looked for only after a morning entry is
		// found, evening only after noon, and night only after evening. If an earlier slot has no
		// match, the later slots keep "na".
		List<WeatherConditionHourly> hourlyConditions = weather.weatherConditionHourly();
		if (hourlyConditions != null) {
			boolean hasMorningWeather = false;
			boolean hasNoonWeather = false;
			boolean hasEveningWeather = false;
			boolean hasNightWeather = false;
			// Read once, before the loop, so every slot uses the same temperature source.
			boolean isFollLike = settings.isFeelsLikeEnabled();

			for (WeatherConditionHourly conditionHourly : hourlyConditions) {
				org.joda.time.b_2 localDateTime = new org.joda.time.b_2(conditionHourly.timeMillis(), timeZone);
				if (!hasMorningWeather) {
					if (localDateTime.e() == tomorrowYear && localDateTime.g() == tomorrowDay &&
							(localDateTime.h() >= 7 && localDateTime.h() <= 10)) {
						// When feels-like is enabled, feelsLikeTemp() is formatted instead of
						// temperature().
						final int temp = isFollLike ? conditionHourly.feelsLikeTemp() : conditionHourly.temperature();
						morningWeather = formatter.formatTemperature(temp, context);
						morningStatus = !hasMorningWeather ?
								WeatherStatus.create(conditionHourly.weatherStatus(), true) : morningStatus;
						hasMorningWeather = true;
					}
				}
				else if (!hasNoonWeather) {
					if (localDateTime.e() == tomorrowYear && localDateTime.g() == tomorrowDay &&
							(localDateTime.h() >= 11 && localDateTime.h() <= 14)) {
						final int temp = isFollLike ? conditionHourly.feelsLikeTemp() : conditionHourly.temperature();
						noonWeather = formatter.formatTemperature(temp, context);
						noonStatus = !hasNoonWeather ? WeatherStatus.create(conditionHourly.weatherStatus(), true) : noonStatus;
						hasNoonWeather = true;
					}
				}
				else if (!hasEveningWeather) {
					if (localDateTime.e() == tomorrowYear && localDateTime.g() == tomorrowDay &&
							(localDateTime.h() >= 15 && localDateTime.h() <= 19)) {
						final int temp = isFollLike ? conditionHourly.feelsLikeTemp() : conditionHourly.temperature();
						eveningWeather = formatter.formatTemperature(temp, context);
						eveningStatus = !hasEveningWeather ? WeatherStatus.create(conditionHourly.weatherStatus(), true) : eveningStatus;
						hasEveningWeather = true;
					}
				}
				else if (!hasNightWeather) {
					if (localDateTime.e() == tomorrowYear && localDateTime.g() == tomorrowDay &&
							(localDateTime.h() >= 20 && localDateTime.h() <= 23)) {
						final int temp = isFollLike ? conditionHourly.feelsLikeTemp() : conditionHourly.temperature();
						nightWeather = formatter.formatTemperature(temp, context);
						// The night status is created with false, like its default.
						nightStatus = !hasNightWeather ? WeatherStatus.create(conditionHourly.weatherStatus(), false) : nightStatus;
						hasNightWeather = true;
					}
				}

			}
		}

		return TomorrowForecast.create(tomorrowMaxTemp, tomorrowMinTemp, morningWeather, noonWeather, eveningWeather, nightWeather,
			tomorrowStatusText, tomorrowStatus, morningStatus, noonStatus, eveningStatus, nightStatus);
	}

}
