/*
 * Builds tomorrow's forecast for one city: overall max and min temperature text and condition
 * text, plus temperature text and a status for four parts of the day. Every value starts as the
 * R.string.na text or a CLEAR status, so any slot without matching data keeps that default.
 * Tomorrow is the current instant in the city's fixed offset plus one day, and both the daily list
 * and the hourly list are matched against its year and day of month. Temperatures become text
 * through the injected UnitFormatter.
 */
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
	public TomorrowForecast call(Weather weather) {
		final String na = context.getResources().getString(R.string.na);
		String tomorrowMinTemp = na;
		String tomorrowMaxTemp = na;
		String tomorrowStatusText = na;
		WeatherStatus tomorrowStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
		WeatherStatus morningStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
		WeatherStatus noonStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
		WeatherStatus eveningStatus = WeatherStatus.create(WeatherCondition.CLEAR, true);
		// Night uses false as the second flag, both here and for a matched night entry; the other
		// day parts use true.
		WeatherStatus nightStatus = WeatherStatus.create(WeatherCondition.CLEAR, false);
		String morningWeather = na;
		String noonWeather = na;
		String eveningWeather = na;
		String nightWeather = na;

		// The city offset is in minutes; for example 330 becomes 19,800,000 ms, which gives a
		// fixed +05:30 zone with no daylight-saving changes.
		org.joda.time.DateTimeZone timeZone = org.joda.time.DateTimeZone.forOffsetMillis((int) TimeUnit.MINUTES.toMillis(weather.city().timeZoneOffset()));
		org.joda.time.DateTime localTomorrow = (new org.joda.time.DateTime(timeZone)).plusDays(1);
		// Only year and day of month are kept for the comparisons below; the month is not
		// compared.
		int tomorrowYear = localTomorrow.getYear();
		int tomorrowDay = localTomorrow.getDayOfMonth();
		org.joda.time.format.DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss");
		List<WeatherConditionDaily> conditionDailies = weather.dailyForecast();
		// A null daily list leaves max, min and condition text at R.string.na and the overall
		// status at CLEAR. A null hourly list below likewise leaves all four day parts at their
		// defaults.
		if (conditionDailies != null) {
			for (WeatherConditionDaily daily : conditionDailies) {
				org.joda.time.DateTime localDate = new org.joda.time.DateTime(daily.date(), timeZone);
				// Keeps only entries whose year and day in the city zone match tomorrow's. The
				// first match wins because of the break.
				if (localDate.getYear() != tomorrowYear || localDate.getDayOfMonth() != tomorrowDay)
					continue;
				tomorrowMaxTemp = formatter.formatTemperature(daily.maxTemperature(), context);
				tomorrowMinTemp = formatter.formatTemperature(daily.minTemperature(), context);
				tomorrowStatusText = WeatherUtils.getConditionText(daily.weatherStatus(), context);
				tomorrowStatus = WeatherStatus.create(daily.weatherStatus(), true);
				break;
			}
		}

		List<WeatherConditionHourly> hourlyConditions = weather.weatherConditionHourly();
		if (hourlyConditions != null) {
			boolean hasMorningWeather = false;
			boolean hasNoonWeather = false;
			boolean hasEveningWeather = false;
			boolean hasNightWeather = false;
			// Read once before the loop, so every day part uses the same choice between plain and
			// feels-like temperature.
			boolean isFeelsLike = settings.getFeelTemp();

			// Day parts fill strictly in order: each entry is tested only against the first part
			// not yet filled, so noon is searched only after a morning hour was found, and so on.
			// Example: if no entry for tomorrow falls in hours 7 to 10, noon, evening and night
			// all keep R.string.na. Each part takes the first entry that matches.
			for (WeatherConditionHourly conditionHourly : hourlyConditions) {
				org.joda.time.DateTime localDateTime = new org.joda.time.DateTime(conditionHourly.timeMillis(), timeZone);
				if (!hasMorningWeather) {
					// Hour ranges are inclusive and read in the city zone: morning 7–10, noon
					// 11–14, evening 15–19, night 20–23; hours 0–6 never fill a part.
					if (localDateTime.getYear() == tomorrowYear && localDateTime.getDayOfMonth() == tomorrowDay &&
							(localDateTime.getHourOfDay() >= 7 && localDateTime.getHourOfDay() <= 10)) {
						final int temp = WeatherUtils.pickTemperature(conditionHourly, isFeelsLike);
						morningWeather = formatter.formatTemperature(temp, context);
						morningStatus = !hasMorningWeather ?
								WeatherStatus.create(conditionHourly.weatherStatus(), true) : morningStatus;
						hasMorningWeather = true;
					}
				}
				else if (!hasNoonWeather) {
					if (localDateTime.getYear() == tomorrowYear && localDateTime.getDayOfMonth() == tomorrowDay &&
							(localDateTime.getHourOfDay() >= 11 && localDateTime.getHourOfDay() <= 14)) {
						final int temp = WeatherUtils.pickTemperature(conditionHourly, isFeelsLike);
						noonWeather = formatter.formatTemperature(temp, context);
						noonStatus = !hasNoonWeather ? WeatherStatus.create(conditionHourly.weatherStatus(), true) : noonStatus;
						hasNoonWeather = true;
					}
				}
				else if (!hasEveningWeather) {
					if (localDateTime.getYear() == tomorrowYear && localDateTime.getDayOfMonth() == tomorrowDay &&
							(localDateTime.getHourOfDay() >= 15 && localDateTime.getHourOfDay() <= 19)) {
						final int temp = WeatherUtils.pickTemperature(conditionHourly, isFeelsLike);
						eveningWeather = formatter.formatTemperature(temp, context);
						eveningStatus = !hasEveningWeather ? WeatherStatus.create(conditionHourly.weatherStatus(), true) : eveningStatus;
						hasEveningWeather = true;
					}
				}
				else if (!hasNightWeather) {
					if (localDateTime.getYear() == tomorrowYear && localDateTime.getDayOfMonth() == tomorrowDay &&
							(localDateTime.getHourOfDay() >= 20 && localDateTime.getHourOfDay() <= 23)) {
						final int temp = WeatherUtils.pickTemperature(conditionHourly, isFeelsLike);
						nightWeather = formatter.formatTemperature(temp, context);
						nightStatus = !hasNightWeather ? WeatherStatus.create(conditionHourly.weatherStatus(), false) : nightStatus;
						hasNightWeather = true;
					}
				}

			}
		}

		// Max comes before min, then the morning, noon, evening and night text, then the condition
		// text and the five statuses.
		return TomorrowForecast.create(tomorrowMaxTemp, tomorrowMinTemp, morningWeather, noonWeather, eveningWeather, nightWeather,
			tomorrowStatusText, tomorrowStatus, morningStatus, noonStatus, eveningStatus, nightStatus);
	}

}
