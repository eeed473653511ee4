/*
 * Turns a list of Weather records into one view model per record, in the same order. For each
 * record it formats current conditions, today's min and max, a chart of up to 24 upcoming hourly
 * points and a detail block, and it hands tomorrow's forecast to WeatherForecastMapper and the
 * multi-day list to DailyForecastMapper. When the current reading is stale, values from the hourly
 * entry that WeatherUtils.findNearestHourly picks replace it. Several steps block the calling
 * thread with toBlocking().first() on observables from AstronomyRepository and
 * WidgetTextFormatter.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.WindDirection;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;
import com.talrilio.weather360.ui.weatherforecast.model.DailyForecast;
import com.talrilio.weather360.ui.weatherforecast.model.TodayForecast;
import com.talrilio.weather360.ui.weatherforecast.model.TomorrowForecast;
import com.talrilio.weather360.ui.weatherforecast.model.WeatherForecastViewModel;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherListMapper extends Mapper<List<Weather>, List<WeatherForecastViewModel>> {

	private final Context context;
	private final UnitFormatter formatter;
	private final AstronomyRepository dataSource;
	private final PreferenceStoreImpl settings;
	private final WidgetTextFormatter widgetTextFormatter;
	private final WeatherForecastMapper weatherMapper;
	private final DailyForecastMapper dailyMapper;

	public WeatherListMapper(Context context, UnitFormatter formatter, AstronomyRepository dataSource, PreferenceStoreImpl settings,
							 WidgetTextFormatter widgetTextFormatter, WeatherForecastMapper weatherMapper, DailyForecastMapper dailyMapper) {
		this.context = context;
		this.formatter = formatter;
		this.dataSource = dataSource;
		this.settings = settings;
		this.widgetTextFormatter = widgetTextFormatter;
		this.weatherMapper = weatherMapper;
		this.dailyMapper = dailyMapper;
	}

	@Override
	public List<WeatherForecastViewModel> call(List<Weather> weatherList) {
		List<WeatherForecastViewModel> result = new ArrayList<>();
		// A null list throws NullPointerException in the for-each; an empty list gives an empty
		// result.
		for (Weather weatherItem : weatherList) {
			WeatherForecastViewModel item = buildForecast(weatherItem);
			result.add(item);
		}
		return result;
	}

	private WeatherForecastViewModel buildForecast(Weather weatherItem) {
		WeatherForecastViewModel forecast;
		final String na = context.getResources().getString(R.string.na);
		String descriptiveWeather = na;
		// Without a current condition the record becomes a placeholder: R.string.na text, 0 as the
		// update time, a CLEAR status, an empty TodayForecast, and null for the chart, tomorrow
		// and daily parts.
		if (weatherItem.currentCondition() == null) {
			forecast = WeatherForecastViewModel.create(na, na, na, na, 0, weatherItem.city(),
					WeatherStatus.create(WeatherCondition.CLEAR, true), null, new TodayForecast(),
					null, null, descriptiveWeather);
		} else {
			int currentTemperature = weatherItem.currentCondition().currentTemperature();
			int feelsLikeTemperature = weatherItem.currentCondition().feelsLikeTemperature();
			int windSpeed = weatherItem.currentCondition().windSpeed();
			int humidityPercentage = weatherItem.currentCondition().humidityPercentage();
			float precipitation = weatherItem.currentCondition().precipitation();
			WeatherCondition condition = weatherItem.currentCondition().weatherStatus();
			List<WeatherConditionHourly> hourlyConditions = weatherItem.weatherConditionHourly();
			// check for stale data
			if (TimeUtils.isStale(weatherItem.currentCondition().lastUpdate())) {
				WeatherConditionHourly conditionHourly = WeatherUtils.findNearestHourly(hourlyConditions,
						weatherItem.city().timeZoneOffset());
				if (conditionHourly != null) {
					currentTemperature = conditionHourly.temperature();
					if (conditionHourly.feelsLikeTemp() != Integer.MAX_VALUE)
						feelsLikeTemperature = conditionHourly.feelsLikeTemp();
					if (conditionHourly.windSpeed() != Integer.MAX_VALUE) {
						windSpeed = conditionHourly.windSpeed();
					}
					if (conditionHourly.humidityPercentage() != Integer.MAX_VALUE) {
						humidityPercentage = conditionHourly.humidityPercentage();
					}
					if (conditionHourly.precipitation() != (float) Integer.MAX_VALUE) {
						precipitation = conditionHourly.precipitation();
					}
					condition = conditionHourly.weatherStatus();
				}
			}
			String minTemp = na;
			String maxTemp = na;
			boolean hasMin = false;
			boolean hasMax = false;
			// dailyForecast() must not be null here. Integer.MIN_VALUE in the first daily entry
			// counts as missing, and the hourly list is used for that value instead.
			if (weatherItem.dailyForecast().size() > 0) {
				if (weatherItem.dailyForecast().get(0).minTemperature() != Integer.MIN_VALUE) {
					hasMin = true;
					minTemp = formatter.formatTemperature(weatherItem.dailyForecast().get(0).minTemperature(), context);
				}
				if (weatherItem.dailyForecast().get(0).maxTemperature() != Integer.MIN_VALUE) {
					hasMax = true;
					maxTemp = formatter.formatTemperature(weatherItem.dailyForecast().get(0).maxTemperature(), context);
				}
			}
			// Example: hourly temperatures 12, 18 and 9 give min 9 and max 18. A sentinel result
			// from the helper leaves R.string.na in place.
			if (!hasMin && minTemperature2(weatherItem.weatherConditionHourly()) != Integer.MAX_VALUE) {
				minTemp = formatter.formatTemperature(minTemperature2(weatherItem.weatherConditionHourly()), context);
			}
			if (!hasMax && maxTemperature2(weatherItem.weatherConditionHourly()) != Integer.MIN_VALUE) {
				maxTemp = formatter.formatTemperature(maxTemperature2(weatherItem.weatherConditionHourly()), context);
			}

			TomorrowForecast tomorrowForecast = weatherMapper.map(weatherItem);
			ArrayList<DailyForecast> dailyList = dailyMapper.call(weatherItem);

			// build weather status
			WeatherStatus todayWeatherStatus = WeatherStatus.create(condition,
					dataSource.hasAstronomy(weatherItem.city()).toBlocking().first());

			// The current temperature, condition text, chart and detail use the values possibly
			// replaced for stale data, while the update time and long description always come from
			// the current condition.
			forecast = WeatherForecastViewModel.create(formatter.formatTemperature(currentTemperature, context),
					maxTemp,
					minTemp,
					WeatherUtils.getConditionText(condition, context),
					weatherItem.currentCondition().lastUpdate(),
					weatherItem.city(),
					todayWeatherStatus,
					buildChartPoints(hourlyConditions, weatherItem.city()),
					buildDetail(weatherItem, feelsLikeTemperature, windSpeed, precipitation),
					tomorrowForecast,
					dailyList,
					weatherItem.currentCondition().longWeatherDescription()
			);
		}
		return forecast;
	}

	/**
	 * Scans at most the first 24 hourly entries and returns Integer.MIN_VALUE for a null or empty
	 * list, which the caller treats as no value.
	 */
	private int maxTemperature2(List<WeatherConditionHourly> weatherConditionHourly) {
		int maxTemp = Integer.MIN_VALUE;
		for (int i = 0; weatherConditionHourly != null && i < weatherConditionHourly.size() && i < 24; i++) {
			final int dayTemp = weatherConditionHourly.get(i).temperature();
			if (dayTemp > maxTemp) {
				maxTemp = dayTemp;
			}
		}
		return maxTemp;
	}

	/**
	 * Mirror of maxTemperature2, with Integer.MAX_VALUE as its no-value result.
	 */
	private int minTemperature2(List<WeatherConditionHourly> weatherConditionHourly) {
		int minTemp = Integer.MAX_VALUE;
		for (int i = 0; weatherConditionHourly != null && i < weatherConditionHourly.size() && i < 24; i++) {
			final int dayTemp = weatherConditionHourly.get(i).temperature();
			if (dayTemp < minTemp) {
				minTemp = dayTemp;
			}
		}
		return minTemp;
	}

	/**
	 * Returns an empty list for null input. Entries are walked in list order and kept only when
	 * their offset-adjusted time is at or after cityTime, until 24 points are collected.
	 */
	private List<HourlyChartDataPoint> buildChartPoints(List<WeatherConditionHourly> conditionHourlies, City city) {
		List<HourlyChartDataPoint> dataPoints = new ArrayList<>();

		if (conditionHourlies == null) return dataPoints;

		long cityTime = TimeUtils.timeInMinutesOffset(city.timeZoneOffset());
		boolean isFeelsLike = settings.getFeelTemp();
		// When this preference is true, each point's temperature is converted with
		// UnitFormatter.celsiusToFahrenheit before it is charted.
		boolean isFahrenheit = settings.getMeasurementUnit();

		org.joda.time.LocalDateTime localTime = new org.joda.time.LocalDateTime(cityTime);
		boolean setCurrentHour = false;
		for (int i = 0; i < conditionHourlies.size() && dataPoints.size() < 24; i++) {
			WeatherConditionHourly hourly = conditionHourlies.get(i);
			int temperature = WeatherUtils.pickTemperature(hourly, isFeelsLike);

			// The second argument is the minute offset in milliseconds; an offset of 60 becomes
			// 3,600,000.
			long chartItemMinute = TimeUtils.addLocalOffset(hourly.timeMillis(), city.timeZoneOffset() * 60 * 1000);
			if (chartItemMinute >= cityTime) {
				boolean isCurrentHour = false;
				// At most one point is flagged as current: the first one whose hour and day match
				// localTime.
				if (!setCurrentHour) {
					org.joda.time.LocalDateTime chartLocalTime = new org.joda.time.LocalDateTime(chartItemMinute);
					isCurrentHour = localTime.getHourOfDay() == chartLocalTime.getHourOfDay() && localTime.getDayOfMonth() == chartLocalTime.getDayOfMonth();
					if (isCurrentHour) setCurrentHour = true;
				}
				String hour = TimeUtils.formatTime(
						chartItemMinute,
						settings.getClockFormat()
				);
				// One blocking isAstronomyExpired call per kept point supplies the status's second
				// flag.
				WeatherStatus hourlyWeatherStatus = WeatherStatus.create(hourly.weatherStatus(),
						dataSource.isAstronomyExpired(city, hourly.timeMillis()).toBlocking().first());
				HourlyChartDataPoint dataPoint = new HourlyChartDataPoint(
						isFahrenheit ? UnitFormatter.celsiusToFahrenheit(temperature) : temperature,
						hour, hourlyWeatherStatus, hourly.rainChancePercentage(), isCurrentHour);
				dataPoints.add(dataPoint);
			}
		}
		return dataPoints;
	}

	/**
	 * Requires a non-null current condition, because it is read without checks. With no daily
	 * entry, the daily values count as missing.
	 */
	private TodayForecast buildDetail(Weather weatherItem, int feelsLikeTemperature, int windSpeed, float precipitation) {
		TodayForecast todayWeather = new TodayForecast();
		boolean hasDaily = weatherItem.dailyForecast().size() > 0;
		// Wind speed text, a space, then the first daily entry's direction label, or nothing after
		// the space when there is no daily entry.
		todayWeather.setMinTemp(formatter.formatWindSpeed(windSpeed, context) + " " +
				(hasDaily ? windLabel(weatherItem.dailyForecast().get(0).windDirection()) : ""));
		// Prefers the current cloud cover and falls back to the first daily entry's;
		// Integer.MIN_VALUE counts as missing at both levels.
		todayWeather.setHumidity(formatHumidity(
				hasDaily ? weatherItem.dailyForecast().get(0).cloudCover() : Integer.MIN_VALUE,
				weatherItem.currentCondition().cloudCover()));

		todayWeather.setCurrentTemp(formatter.formatTemperature(feelsLikeTemperature, context));
		todayWeather.setWindSpeed(formatter.formatTemperature(weatherItem.currentCondition().dewPointTemp(), context));
		// Precipitation is formatted by WeatherUtils.formatTemperature, not by the injected
		// UnitFormatter.
		todayWeather.setMaxTemp(WeatherUtils.formatTemperature(precipitation, context));
		todayWeather.setPressure(formatPercent(weatherItem.currentCondition().uvIndex()));
		// Blocks until the detail-condition observable emits its first item.
		todayWeather.setDetailCondition(widgetTextFormatter.getDetailCondition().toBlocking().first());
		return todayWeather;
	}

	/**
	 * Integer.MIN_VALUE yields the R.string.na text; any other value, such as 5, yields "5%".
	 */
	private String formatPercent(int uvIndex) {
		return uvIndex == Integer.MIN_VALUE ? context.getResources().getString(R.string.na) :
				String.format("%d%%", uvIndex);
	}

	/**
	 * Example: current MIN_VALUE and daily 40 give "40%"; both MIN_VALUE give the R.string.na
	 * text.
	 */
	private String formatHumidity(int dailyCloudCover, int currentCloudCloud) {
		return currentCloudCloud != Integer.MIN_VALUE ? String.format("%d%%", currentCloudCloud) :
				dailyCloudCover != Integer.MIN_VALUE ? String.format("%d%%", dailyCloudCover) :
						context.getResources().getString(R.string.na);
	}

	/**
	 * Maps the eight compass values to resource strings; any other value returns an empty string,
	 * and a null direction throws NullPointerException in the switch.
	 */
	private String windLabel(WindDirection eastWindDirection) {
		String direction = "";
		switch (eastWindDirection) {
			case E:
				direction = context.getResources().getString(R.string.E);
				break;
			case N:
				direction = context.getResources().getString(R.string.N);
				break;
			case S:
				direction = context.getResources().getString(R.string.S);
				break;
			case W:
				direction = context.getResources().getString(R.string.W);
				break;
			case NW:
				direction = context.getResources().getString(R.string.NW);
				break;
			case NE:
				direction = context.getResources().getString(R.string.NE);
				break;
			case SW:
				direction = context.getResources().getString(R.string.SW);
				break;
			case SE:
				direction = context.getResources().getString(R.string.SE);
				break;
		}
		return direction;
	}
}
