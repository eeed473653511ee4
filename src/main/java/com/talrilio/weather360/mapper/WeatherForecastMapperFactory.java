package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

/**
 * Creates a WeatherForecastMapper from the three providers each time b() is called.
 */
public final class WeatherForecastMapperFactory implements b.a.b_2 {
	private final b.b_2<WeatherForecastMapper> lazyMapper;
	private final e.a.a_2<Context> contextProvider;
	private final e.a.a_2<UnitFormatter> formatterProvider;
	private final e.a.a_2<PreferenceStoreImpl> settingsProvider;

	public WeatherForecastMapperFactory(
			b.b_2<WeatherForecastMapper> lazyMapper,
			e.a.a_2<Context> contextProvider,
			e.a.a_2<UnitFormatter> formatterProvider,
			e.a.a_2<PreferenceStoreImpl> settingsProvider) {
		// These checks run only when Java assertions are enabled. Otherwise a null is stored
		// without error.
		assert lazyMapper != null;
		this.lazyMapper = lazyMapper;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert formatterProvider != null;
		this.formatterProvider = formatterProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
	}

	/**
	 * Builds a new mapper from the current provider values. It then returns what b.a.c_2.a gives
	 * back for lazyMapper and that mapper.
	 */
	public WeatherForecastMapper provide() {
		return b.a.c_2.a(
				lazyMapper, new WeatherForecastMapper(contextProvider.b(), formatterProvider.b(), settingsProvider.b()));
	}

	@Override
	public Object b() {
		return provide();
	}

	public static b.a.b_2<WeatherForecastMapper> create(
			b.b_2<WeatherForecastMapper> lazyMapper,
			e.a.a_2<Context> contextProvider,
			e.a.a_2<UnitFormatter> formatterProvider,
			e.a.a_2<PreferenceStoreImpl> settingsProvider) {
		return new WeatherForecastMapperFactory(lazyMapper, contextProvider, formatterProvider, settingsProvider);
	}
}
