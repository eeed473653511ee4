/*
 * RxJava callback tied to one tomorrow row: each emitted item is cast to String and passed, with
 * that holder, as the morning icon URL to the adapter's loadMorningIcon.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

final class MorningIconAction implements rx.functions.Action1 {
  private final WeatherForecastAdapter adapter;
  private final BoxVH.TomorrowInfo info;

  private MorningIconAction(WeatherForecastAdapter adapter,
                            BoxVH.TomorrowInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  public static rx.functions.Action1
  create(WeatherForecastAdapter adapter, BoxVH.TomorrowInfo _info) {
    return new MorningIconAction(adapter, _info);
  }

  @Override
  public void call(Object iconUrl) {
    adapter.loadMorningIcon(info, (String) iconUrl);
  }
}
