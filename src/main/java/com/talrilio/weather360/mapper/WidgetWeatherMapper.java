/*
 * Turns a WidgetWeather into a WidgetDailyForecast, logging each call through Timber. Humidity
 * gets "%" appended, wind speed gets "km/h", and pressure is made into text by string
 * concatenation.
 */
package com.talrilio.weather360.mapper;

import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.widgets.model.WidgetDailyForecast;
import com.talrilio.weather360.widgets.model.WidgetWeather;

import java.util.List;

public class WidgetWeatherMapper extends Mapper<WidgetWeather, WidgetDailyForecast> {


	/**
	 * These three lists are passed unchanged into every result; they start out null.
	 */
	List<String> conditionLabels = null;
	List<String> conditionNames = null;
	List<WeatherCondition> conditions = null;

	@Override
	public WidgetDailyForecast call(WidgetWeather widgetWeather) {
		timber.log.Timber.i("widgetMapper called!");
		return WidgetDailyForecast.create(
				conditions, conditionLabels, conditionNames,
				widgetWeather.getCondition(), "",
				widgetWeather.getCurrentCondition().getHumidity() + "%",
				widgetWeather.getCurrentCondition().getWindSpeed() + "km/h",
				"??visi",
				"" + widgetWeather.getCurrentCondition().getPressure()
		);
	}
}
