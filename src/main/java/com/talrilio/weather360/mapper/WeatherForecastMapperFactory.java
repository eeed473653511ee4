/*
 * Dagger factory that builds a fresh WeatherForecastMapper on every get(), pulling a Context, a
 * UnitFormatter and a PreferenceStoreImpl from its providers and then passing the new mapper
 * through the members injector. Nothing is cached, so two get() calls give two separate mappers.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

/**
 * Creates a WeatherForecastMapper from the three providers each time get() is called.
 */
public final class WeatherForecastMapperFactory implements dagger.internal.Factory {
	private final dagger.MembersInjector<WeatherForecastMapper> lazyMapper;
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<UnitFormatter> formatterProvider;
	private final javax.inject.Provider<PreferenceStoreImpl> settingsProvider;

	public WeatherForecastMapperFactory(
			dagger.MembersInjector<WeatherForecastMapper> lazyMapper,
			javax.inject.Provider<Context> contextProvider,
			javax.inject.Provider<UnitFormatter> formatterProvider,
			javax.inject.Provider<PreferenceStoreImpl> settingsProvider) {
		// These asserts run only when Java assertions are enabled; with them off a null provider
		// is stored and the NullPointerException comes on the first provide() instead.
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
	 * Builds a new mapper from the current provider values. It then returns what dagger.internal.MembersInjectors.injectMembers gives
	 * back for lazyMapper and that mapper.
	 */
	public WeatherForecastMapper provide() {
		return dagger.internal.MembersInjectors.injectMembers(
				lazyMapper, new WeatherForecastMapper(contextProvider.get(), formatterProvider.get(), settingsProvider.get()));
	}

	/**
	 * Untyped entry point that delegates to provide(); callers must cast the Object result to
	 * WeatherForecastMapper.
	 */
	@Override
	public Object get() {
		return provide();
	}

	/**
	 * Static builder taking the constructor's arguments in the same order, returned as a typed
	 * Factory.
	 */
	public static dagger.internal.Factory<WeatherForecastMapper> create(
			dagger.MembersInjector<WeatherForecastMapper> lazyMapper,
			javax.inject.Provider<Context> contextProvider,
			javax.inject.Provider<UnitFormatter> formatterProvider,
			javax.inject.Provider<PreferenceStoreImpl> settingsProvider) {
		return new WeatherForecastMapperFactory(lazyMapper, contextProvider, formatterProvider, settingsProvider);
	}
}
