package com.talrilio.weather360.mapper;

/**
 * Creates a WidgetWeatherMapper each time b() is called. It needs no dependencies except
 * lazyMapper.
 */
public final class WidgetWeatherMapperFactory implements b.a.b_2 {
	private final b.b_2<WidgetWeatherMapper> lazyMapper;

	public WidgetWeatherMapperFactory(b.b_2<WidgetWeatherMapper> lazyMapper) {
		// This check runs only when Java assertions are enabled.
		assert lazyMapper != null;
		this.lazyMapper = lazyMapper;
	}

	public WidgetWeatherMapper provide() {
		return b.a.c_2.a(lazyMapper, new WidgetWeatherMapper());
	}

	@Override
	public Object b() {
		return provide();
	}

	public static b.a.b_2<WidgetWeatherMapper> create(b.b_2<WidgetWeatherMapper> lazyMapper) {
		return new WidgetWeatherMapperFactory(lazyMapper);
	}
}
