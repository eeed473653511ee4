package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;

/**
 * Creates a WeatherListMapper from seven providers each time b() is called.
 */
public final class WeatherListMapperFactory implements b.a.b_2 {

	private final b.b_2<WeatherListMapper> lazyMapper;
	private final e.a.a_2<Context> contextProvider;
	private final e.a.a_2<UnitFormatter> formatterProvider;
	private final e.a.a_2<AstronomyRepository> astronomyProvider;
	private final e.a.a_2<PreferenceStoreImpl> settingsProvider;
	private final e.a.a_2<WidgetTextFormatter> widgetTextProvider;
	private final e.a.a_2<WeatherForecastMapper> weatherMapperProvider;
	private final e.a.a_2<DailyForecastMapper> dailyMapperProvider;

	public WeatherListMapperFactory(
			b.b_2<WeatherListMapper> lazyMapper,
			e.a.a_2<Context> contextProvider,
			e.a.a_2<UnitFormatter> formatterProvider,
			e.a.a_2<AstronomyRepository> astronomyProvider,
			e.a.a_2<PreferenceStoreImpl> settingsProvider,
			e.a.a_2<WidgetTextFormatter> widgetTextProvider,
			e.a.a_2<WeatherForecastMapper> weatherMapperProvider,
			e.a.a_2<DailyForecastMapper> dailyMapperProvider) {
		// These checks run only when Java assertions are enabled. Otherwise a null is stored
		// without error.
		assert lazyMapper != null;
		this.lazyMapper = lazyMapper;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert formatterProvider != null;
		this.formatterProvider = formatterProvider;
		assert astronomyProvider != null;
		this.astronomyProvider = astronomyProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert widgetTextProvider != null;
		this.widgetTextProvider = widgetTextProvider;
		assert weatherMapperProvider != null;
		this.weatherMapperProvider = weatherMapperProvider;
		assert dailyMapperProvider != null;
		this.dailyMapperProvider = dailyMapperProvider;
	}

	/**
	 * Every provider is read on each call, so each new mapper gets the values current at that
	 * moment. The constructor argument order must match WeatherListMapper's constructor, because
	 * two of the arguments are mappers.
	 */
	public WeatherListMapper provide() {
		return b.a.c_2.a(
				lazyMapper,
				new WeatherListMapper(contextProvider.b(),
						formatterProvider.b(),
						astronomyProvider.b(),
						settingsProvider.b(),
						widgetTextProvider.b(),
						weatherMapperProvider.b(),
						dailyMapperProvider.b()));
	}

	@Override
	public Object b() {
		return provide();
	}

	/**
	 * Static entry point that only wraps the constructor.
	 */
	public static b.a.b_2<WeatherListMapper> create(
			b.b_2<WeatherListMapper> lazyMapper,
			e.a.a_2<Context> contextProvider,
			e.a.a_2<UnitFormatter> formatterProvider,
			e.a.a_2<AstronomyRepository> astronomyProvider,
			e.a.a_2<PreferenceStoreImpl> settingsProvider,
			e.a.a_2<WidgetTextFormatter> widgetTextProvider,
			e.a.a_2<WeatherForecastMapper> weatherMapperProvider,
			e.a.a_2<DailyForecastMapper> dailyMapperProvider) {
		return new WeatherListMapperFactory(lazyMapper, contextProvider, formatterProvider, astronomyProvider, settingsProvider, widgetTextProvider, weatherMapperProvider, dailyMapperProvider);
	}
}
