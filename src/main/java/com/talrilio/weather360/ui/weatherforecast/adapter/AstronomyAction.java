/*
 * Adapts an astronomy lookup to an RxJava callback: each emitted item is cast to Astronomy and
 * passed, together with the sun and moon holder captured at creation, to the adapter's
 * bindAstronomy.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import com.talrilio.weather360.domain.entity.Astronomy;

final class AstronomyAction implements rx.functions.Action1 {
  private final WeatherForecastAdapter adapter;
  private final BoxVH.SunMoon moon;

  private AstronomyAction(WeatherForecastAdapter adapter, BoxVH.SunMoon moon) {
    this.adapter = adapter;
    this.moon = moon;
  }

  public static rx.functions.Action1 create(WeatherForecastAdapter adapter,
                             BoxVH.SunMoon moon) {
    return new AstronomyAction(adapter, moon);
  }

  @Override
  public void call(Object astronomy) {

    adapter.bindAstronomy(moon, (Astronomy) astronomy);
  }
}
