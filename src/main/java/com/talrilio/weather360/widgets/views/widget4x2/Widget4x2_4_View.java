/*
 * Binds a 4x2 widget layout with the current condition, a clock, the city and today's maximum and
 * minimum temperatures, then renders one status picture. loadWeather writes colours and text
 * through bindWeather, then returns a Completable that renders a 150 by 150 image for the
 * Widget_4x2_4 type and the widget's theme onto img_weather_status. The city offset saved during
 * binding lets updateClock redraw the clock alone between weather updates.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

public class Widget4x2_4_View extends WidgetBaseView {

  /**
   * Offset of the last bound city, read by updateClock; it stays 0 until bindWeather runs.
   */
  private int timeOffset = 0;

  public Widget4x2_4_View(Context context, int widgetId, ThemeWidgetRenderer imageProvider,
      PreferenceStore settings,
      UnitFormatter temperatureFormatter, WeatherCurrentConditionMapper weatherCurrentConditionMapper,
      WeatherViewModelMapper weatherViewModelMapper) {
    super(context, R.layout.widget_4x2_layout_4, widgetId, imageProvider, settings,
        weatherCurrentConditionMapper, weatherViewModelMapper, temperatureFormatter);
  }

  /**
   * Fixed 150 by 150 size, tagged with this widget type and theme. doOnError prints the stack
   * trace without swallowing the error, and the bitmap is applied only after the returned
   * Completable is subscribed.
   */
  public rx.Completable loadWeatherImage(ThemeWidgetRenderer imageProvider, WidgetWeather weather) {
    return imageProvider.renderWidget(WeatherStatus.create(weather.getCurrentCondition().getStatusCode(), false),
        150, 150, R.id.img_weather_status, weather.getCity().toCity(),
        WidgetTypes.Widget_4x2_4, getWidgetInfo().getThemeId())
        .doOnError(Throwable::printStackTrace)
        .doOnNext(this::applyStatusBitmap)
        .toCompletable();
  }

  /**
   * Text is bound synchronously before the image render is built, so labels show even if rendering
   * fails.
   */
  @Override public rx.Completable loadWeather(WidgetWeather weather) {
    bindWeather(weather);
    return loadWeatherImage(statusLoader, weather);
  }

  /**
   * The pair carries the view id first and the bitmap second; the raw casts throw
   * ClassCastException on other types.
   */
  void applyStatusBitmap(Pair bitmap) {
    super.setImageViewBitmap((Integer) bitmap.first, (Bitmap) bitmap.second);
  }

  public void updateClock() {
    super.setTextViewText(R.id.txt_time,
        TimeUtils.formatOffsetTime(timeOffset,settings.getClockFormat()));
  }

  public void bindWeather(WidgetWeather weather) {
    timeOffset = weather.getCity().getTimeZoneOffset();

    super.bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());
    super.setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());

    // Alpha is opacity times 255, truncated, so 0.5 becomes 127.
    super.setInt(R.id.bgcolor, "setImageAlpha",
        (int) (getWidgetInfo().getOpacity() * 255));

    super.setInt(R.id.txt_weather_status, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());

    super.setInt(R.id.txt_time, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.txt_date, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.txt_min_temp, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.txt_max_temp, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.txt_city_name, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.txt_current_temp, "setTextColor", getWidgetInfo().getTextColor());

    updateClock();

    CityWeather viewModel = temperatureFormatter.call(weather.toWeather());
    super.setTextViewText(R.id.txt_city_name, viewModel.getCity().name());

    // Overwrites the clock text from updateClock using the view model city's timeZoneOffset; later
    // updateClock calls use the saved timeOffset.
    super.setTextViewText(R.id.txt_time,
        TimeUtils.formatOffsetTime(viewModel.getCity().timeZoneOffset(),
            settings.getClockFormat()));

    super.setTextViewText(R.id.txt_weather_status,
        WeatherUtils.getConditionText(viewModel.getCondition().weatherStatus(), context));

    super.setTextViewText(R.id.txt_current_temp, viewModel.getTemperature());

    super.setTextViewText(R.id.txt_max_temp, viewModel.getMaxTemperature());
    super.setTextViewText(R.id.txt_min_temp, viewModel.getMinTemperature());
  }
}
