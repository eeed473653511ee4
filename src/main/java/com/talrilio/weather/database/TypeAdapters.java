/*
 * Holds three nested subclasses of the generic base a_2, bound to CurrentCondition2,
 * DailyWeatherBase and CurrentWeather in turn. Each one passes its entity class to the base
 * constructor. Each c() override runs the base c() first and then calls a with c_2.TEXT and the
 * string "longWeatherDescription", so the three bodies are otherwise identical.
 */
package com.talrilio.weather.database;

import com.raizlabs.android.dbflow.e.b.a_2;
import com.raizlabs.android.dbflow.e.c_2;
import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.CurrentWeather;
import com.talrilio.weather.database.currentcondition.DailyWeatherBase;

public class TypeAdapters {
  /**
   * Despite its name, this adapter is typed on CurrentCondition2, the type that WeatherDaoImpl's
   * daily-forecast methods read and write.
   */
  public static class DailyForecastAdapter extends a_2<CurrentCondition2> {

    public DailyForecastAdapter(Class<CurrentCondition2> tClass) {
      super(tClass);
    }

    @Override
    public void c() {
      super.c();
      a(c_2.TEXT, "longWeatherDescription");
    }
  }

  /**
   * Typed on DailyWeatherBase, the type that WeatherDaoImpl's hourly-forecast methods read and
   * write.
   */
  public static class HourlyForecastAdapter extends a_2<DailyWeatherBase> {

    public HourlyForecastAdapter(Class<DailyWeatherBase> tClass) {
      super(tClass);
    }

    @Override
    public void c() {
      super.c();
      a(c_2.TEXT, "longWeatherDescription");
    }
  }

  public static class CurrentWeatherAdapter extends a_2<CurrentWeather> {

    public CurrentWeatherAdapter(Class<CurrentWeather> tClass) {
      super(tClass);
    }

    @Override
    public void c() {
      super.c();
      a(c_2.TEXT, "longWeatherDescription");
    }
  }
}
