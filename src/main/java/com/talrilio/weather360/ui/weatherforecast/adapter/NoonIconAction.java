/*
 * RxJava callback tied to one tomorrow row: each emitted item is cast to String and passed, with
 * that holder, as the noon icon URL to the adapter's loadNoonIcon.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

final class NoonIconAction implements rx.functions.Action1 {

  private final WeatherForecastAdapter adapter;
  private final BoxVH.TomorrowInfo info;

  private NoonIconAction(WeatherForecastAdapter adapter,
                         BoxVH.TomorrowInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  public static rx.functions.Action1
  create(WeatherForecastAdapter adapter, BoxVH.TomorrowInfo info) {
    return new NoonIconAction(adapter, info);
  }

  @Override
  public void call(Object iconUrl) {
    adapter.loadNoonIcon(info, (String) iconUrl);
  }
}
