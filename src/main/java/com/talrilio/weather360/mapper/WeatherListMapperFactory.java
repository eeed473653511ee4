/*
 * Dagger factory that builds a new WeatherListMapper on each get() from seven providers and then
 * passes it through the members injector. Nothing is cached here, so whether the forecast and
 * daily mappers are shared with other users depends only on what their providers return.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;

/**
 * Creates a WeatherListMapper from seven providers each time get() is called.
 */
public final class WeatherListMapperFactory implements dagger.internal.Factory {

	/**
	 * Applied to every new mapper after construction through MembersInjectors.injectMembers.
	 */
	private final dagger.MembersInjector<WeatherListMapper> lazyMapper;
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<UnitFormatter> formatterProvider;
	private final javax.inject.Provider<AstronomyRepository> astronomyProvider;
	private final javax.inject.Provider<PreferenceStoreImpl> settingsProvider;
	private final javax.inject.Provider<WidgetTextFormatter> widgetTextProvider;
	private final javax.inject.Provider<WeatherForecastMapper> weatherMapperProvider;
	private final javax.inject.Provider<DailyForecastMapper> dailyMapperProvider;

	public WeatherListMapperFactory(
			dagger.MembersInjector<WeatherListMapper> lazyMapper,
			javax.inject.Provider<Context> contextProvider,
			javax.inject.Provider<UnitFormatter> formatterProvider,
			javax.inject.Provider<AstronomyRepository> astronomyProvider,
			javax.inject.Provider<PreferenceStoreImpl> settingsProvider,
			javax.inject.Provider<WidgetTextFormatter> widgetTextProvider,
			javax.inject.Provider<WeatherForecastMapper> weatherMapperProvider,
			javax.inject.Provider<DailyForecastMapper> dailyMapperProvider) {
		// These checks run only with Java assertions enabled; otherwise a null provider is stored
		// and fails with NullPointerException when provide() calls it.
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
	 * Each provider's get() is called once per build, left to right in constructor order; an
	 * exception from any of them propagates and no mapper is returned.
	 */
	public WeatherListMapper provide() {
		return dagger.internal.MembersInjectors.injectMembers(
				lazyMapper,
				new WeatherListMapper(contextProvider.get(),
						formatterProvider.get(),
						astronomyProvider.get(),
						settingsProvider.get(),
						widgetTextProvider.get(),
						weatherMapperProvider.get(),
						dailyMapperProvider.get()));
	}

	/**
	 * Returns Object, so callers cast to WeatherListMapper; it simply delegates to provide().
	 */
	@Override
	public Object get() {
		return provide();
	}

	/**
	 * Takes the constructor's arguments in the same order and exposes the result as a typed
	 * Factory.
	 */
	public static dagger.internal.Factory<WeatherListMapper> create(
			dagger.MembersInjector<WeatherListMapper> lazyMapper,
			javax.inject.Provider<Context> contextProvider,
			javax.inject.Provider<UnitFormatter> formatterProvider,
			javax.inject.Provider<AstronomyRepository> astronomyProvider,
			javax.inject.Provider<PreferenceStoreImpl> settingsProvider,
			javax.inject.Provider<WidgetTextFormatter> widgetTextProvider,
			javax.inject.Provider<WeatherForecastMapper> weatherMapperProvider,
			javax.inject.Provider<DailyForecastMapper> dailyMapperProvider) {
		return new WeatherListMapperFactory(lazyMapper, contextProvider, formatterProvider, astronomyProvider, settingsProvider, widgetTextProvider, weatherMapperProvider, dailyMapperProvider);
	}
}
