/*
 * Dagger factory that returns a new WidgetWeatherMapper on every get(), after passing it through
 * the members injector; it caches nothing.
 */
package com.talrilio.weather360.mapper;

/**
 * Creates a WidgetWeatherMapper each time get() is called. It needs no dependencies except
 * lazyMapper.
 */
public final class WidgetWeatherMapperFactory implements dagger.internal.Factory {
	private final dagger.MembersInjector<WidgetWeatherMapper> lazyMapper;

	public WidgetWeatherMapperFactory(dagger.MembersInjector<WidgetWeatherMapper> lazyMapper) {
		// Checked only when Java assertions are enabled.
		assert lazyMapper != null;
		this.lazyMapper = lazyMapper;
	}

	public WidgetWeatherMapper provide() {
		return dagger.internal.MembersInjectors.injectMembers(lazyMapper, new WidgetWeatherMapper());
	}

	@Override
	public Object get() {
		return provide();
	}

	/**
	 * Static builder matching the constructor, returned as a typed Factory.
	 */
	public static dagger.internal.Factory<WidgetWeatherMapper> create(dagger.MembersInjector<WidgetWeatherMapper> lazyMapper) {
		return new WidgetWeatherMapperFactory(lazyMapper);
	}
}
