/*
 * Fills a 4x2 widget layout with the current weather, a clock and four daily forecasts, then
 * renders the five condition icons for it. loadWeather first runs bindWeather, which saves the
 * city's time zone offset, applies the widget's colours and opacity and writes all text at once.
 * It then returns a Completable that merges five icon renders and writes each emitted (view id,
 * bitmap) pair into the layout. updateClock reuses the saved offset, so the clock can be refreshed
 * between weather updates without rebinding.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.model.WidgetWeatherConditionDaily;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.List;

public class Widget4x2_2_View extends WidgetBaseView {
  /**
   * Pixel size of the large current-condition icon, read from this layout's dimension resource.
   * The four day icons use dayStatusImageSize, which comes from the 4x2_8 dimension resource
   * instead.
   */
  private int statusImageSize;
  /**
   * City time zone offset saved by the last bindWeather so updateClock can redraw the clock on its
   * own; it stays 0 until the first bind.
   */
  private int timeOffset = 0;

  private int unusedStatusImageSize;
  private int dayStatusImageSize;

  public Widget4x2_2_View(Context context, int widgetId, ThemeWidgetRenderer imageProvider,
      PreferenceStore settings,
      UnitFormatter temperatureFormatter, WeatherCurrentConditionMapper weatherCurrentConditionMapper,
      WeatherViewModelMapper weatherViewModelMapper) {
    super(context, R.layout.widget_4x2_layout_2, widgetId, imageProvider, settings,
        weatherCurrentConditionMapper, weatherViewModelMapper, temperatureFormatter);
    Resources resources = context.getResources();
    statusImageSize =
        resources.getDimensionPixelSize(R.dimen.widget_4x2_2_status_image_size);
    unusedStatusImageSize =
        resources.getDimensionPixelSize(R.dimen.widget_4x2_2_status_image_size);
    dayStatusImageSize =
        resources.getDimensionPixelSize(R.dimen.widget_4x2_8_image_status_size);
  }

  /**
   * Renders icons for daily entries 1 to 4 and for the current condition, each tagged with the
   * view id it belongs to. Entry 0 is skipped, so the list needs at least five entries or get
   * throws IndexOutOfBoundsException. merge emits pairs as each render finishes, in no fixed
   * order, and doOnNext writes each one. Nothing runs until the returned Completable is
   * subscribed, and an error from any render ends the merged stream, so icons not yet emitted are
   * never applied.
   */
  public rx.Completable loadForecastIcons(ThemeWidgetRenderer imageProvider,
      WidgetWeather weather) {
    List<WidgetWeatherConditionDaily> days = weather.getDailyConditions();

    return rx.Observable.merge(
        imageProvider.renderIconWithId(WeatherStatus.create(days.get(1).getStatusCode(), false),
            dayStatusImageSize, R.id.day1_status, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()),
        imageProvider.renderIconWithId(WeatherStatus.create(days.get(2).getStatusCode(), false),
            dayStatusImageSize, R.id.day2_status, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()),
        imageProvider.renderIconWithId(WeatherStatus.create(days.get(3).getStatusCode(), false),
            dayStatusImageSize, R.id.day3_status, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()),
        imageProvider.renderIconWithId(WeatherStatus.create(days.get(4).getStatusCode(), false),
            dayStatusImageSize, R.id.day4_status, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()),
        imageProvider.renderIconWithId(
            WeatherStatus.create(weather.getCondition(), false), statusImageSize,
            R.id.weather_status_image, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()))
        .doOnNext(this::applyStatusBitmap)
        .toCompletable();
  }

  /**
   * Text is bound synchronously before the icon Completable is built, so labels are in place even
   * if icon rendering fails. The inherited statusLoader is passed in as the renderer.
   */
  @Override public rx.Completable loadWeather(WidgetWeather weather) {
    bindWeather(weather);
    return loadForecastIcons(statusLoader, weather);
  }

  /**
   * The renderer's pairs carry the target view id as first and the bitmap as second; the raw casts
   * throw ClassCastException if any other types arrive.
   */
  void applyStatusBitmap(Pair bitmap) {
    super.setImageViewBitmap((Integer) bitmap.first, (Bitmap) bitmap.second);
  }

  /**
   * Shifts the current time by the saved offset and formats it with the user's clock format from
   * settings.
   */
  public void updateClock() {
    super.setTextViewText(R.id.clock,
        TimeUtils.formatOffsetTime(timeOffset, settings.getClockFormat()));
  }

  public void bindWeather(WidgetWeather weather) {
    // Saved before anything else so the updateClock call further down uses this city's offset.
    timeOffset = weather.getCity().getTimeZoneOffset();

    super.bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

    super.setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());

    // Scales opacity to an alpha value by truncation: 1.0 gives 255, and 0.5 gives 127 because
    // 127.5 is cut down.
    super.setInt(R.id.bgcolor, "setImageAlpha",
        (int) (getWidgetInfo().getOpacity() * 255));

    // The config button icon is tinted with the text colour rather than the background colour, so
    // it matches the labels.
    super.setInt(R.id.widget_config, "setColorFilter",
        getWidgetInfo().getTextColor());

    super.setInt(R.id.current_temp, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.status, "setTextColor", getWidgetInfo().getTextColor());

    super.setInt(R.id.day1_name, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.day2_name, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.day3_name, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.day4_name, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.day1_max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.day2_max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.day3_max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
    super.setInt(R.id.day4_max_min_temp, "setTextColor", getWidgetInfo().getTextColor());

    super.setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());

    updateClock();

    // temperatureFormatter maps the domain weather to a CityWeather whose temperature fields are
    // already strings, ready for the text views below.
    CityWeather viewModel = temperatureFormatter.call(weather.toWeather());
    super.setTextViewText(R.id.city_name, viewModel.getCity().name());
    super.setTextViewText(R.id.status,
        WeatherUtils.getConditionText(viewModel.getCondition().weatherStatus(), context));
    super.setTextViewText(R.id.current_temp, viewModel.getTemperature());

    super.setTextViewText(R.id.max_min_temp,
        joinWithSlash(viewModel.getMaxTemperature(), viewModel.getMinTemperature()));

    // Day names use the same entries 1 to 4 as the icons in loadForecastIcons, so each name lines
    // up with its icon.
    super.setTextViewText(R.id.day1_name, formatShortDay(weather.getDailyConditions().get(1).getDate()));
    super.setTextViewText(R.id.day2_name, formatShortDay(weather.getDailyConditions().get(2).getDate()));
    super.setTextViewText(R.id.day3_name, formatShortDay(weather.getDailyConditions().get(3).getDate()));
    super.setTextViewText(R.id.day4_name, formatShortDay(weather.getDailyConditions().get(4).getDate()));

    super.setTextViewText(R.id.day1_max_min_temp,
        formatTemperatureRange(weather.getDailyConditions().get(1).getMaxTemperature(),
            weather.getDailyConditions().get(1).getMinTemperature()));

    super.setTextViewText(R.id.day2_max_min_temp,
        formatTemperatureRange(weather.getDailyConditions().get(2).getMaxTemperature(),
            weather.getDailyConditions().get(2).getMinTemperature()));

    super.setTextViewText(R.id.day3_max_min_temp,
        formatTemperatureRange(weather.getDailyConditions().get(3).getMaxTemperature(),
            weather.getDailyConditions().get(3).getMinTemperature()));

    super.setTextViewText(R.id.day4_max_min_temp,
        formatTemperatureRange(weather.getDailyConditions().get(4).getMaxTemperature(),
            weather.getDailyConditions().get(4).getMinTemperature()));
  }
}
