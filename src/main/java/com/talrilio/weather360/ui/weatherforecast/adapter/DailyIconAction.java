/*
 * RxJava callback bound to one daily forecast row: each emitted item is cast to String, used as
 * the icon URL, and passed with that row's holder to the adapter's loadDailyIcon.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

final class DailyIconAction implements rx.functions.Action1 {
  private final WeatherForecastAdapter adapter;
  private final BoxVH.DailyInfo info;

  private DailyIconAction(WeatherForecastAdapter adapter,
                          BoxVH.DailyInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  public static rx.functions.Action1 create(WeatherForecastAdapter adapter,
                             BoxVH.DailyInfo info) {
    return new DailyIconAction(adapter, info);
  }

  @Override
  public void call(Object iconUrl) {
    adapter.loadDailyIcon(info, (String) iconUrl);
  }
}
