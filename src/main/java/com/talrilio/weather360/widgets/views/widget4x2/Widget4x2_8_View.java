/*
 * Binds a 4x2 widget layout with the current weather, a clock and four daily forecasts, then
 * renders four day icons and one larger condition picture. loadWeather runs bindWeather, which
 * saves the city offset, tints the labels and config icon and writes all text, then returns a
 * Completable that merges the five renders and applies each (view id, bitmap) pair as it arrives.
 * Unlike the other 4x2 views, this binding sets no background colour or opacity. updateClock
 * reuses the saved offset to refresh only the clock.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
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
import com.talrilio.weather360.widgets.model.WidgetWeatherConditionDaily;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.List;

public class Widget4x2_8_View extends WidgetBaseView {
  /**
   * Pixel size of each of the four day icons, read from the 4x2_8 status dimension resource.
   */
  private int statusImageSize;
  /**
   * Package-visible offset of the last bound city, read by updateClock; it stays 0 until
   * bindWeather runs.
   */
  int timeOffset = 0;
  /**
   * Width and height, from the widget_4 and widget_2 dimension resources, of the main condition
   * picture rendered by renderWidget.
   */
  private int weatherImageWidth;
  private int weatherImageHeight;

  public Widget4x2_8_View(Context context, int widgetId, ThemeWidgetRenderer imageProvider,
      PreferenceStore settings,
      UnitFormatter temperatureFormatter, WeatherCurrentConditionMapper weatherCurrentConditionMapper,
      WeatherViewModelMapper weatherViewModelMapper) {
    super(context, R.layout.widget_4x2_8, widgetId, imageProvider, settings,
        weatherCurrentConditionMapper, weatherViewModelMapper, temperatureFormatter);
    Resources resources = context.getResources();
    statusImageSize =
        resources.getDimensionPixelSize(R.dimen.widget_4x2_8_image_status_size);
    weatherImageWidth =
        resources.getDimensionPixelSize(R.dimen.widget_4);
    weatherImageHeight =
        resources.getDimensionPixelSize(R.dimen.widget_2);
  }

  /**
   * Renders icons for daily entries 1 to 4 plus the main picture for the current condition. Entry
   * 0 is skipped, so the list needs at least five entries or get throws IndexOutOfBoundsException.
   * merge emits pairs in completion order, and doOnNext writes each into its view. An error from
   * any render ends the stream, leaving later icons unapplied, and nothing runs until the returned
   * Completable is subscribed.
   */
  public rx.Completable loadForecastIcons(ThemeWidgetRenderer imageProvider,
      WidgetWeather weather) {
    List<WidgetWeatherConditionDaily> days = weather.getDailyConditions();

    return rx.Observable.merge(
        imageProvider.renderIconWithId(WeatherStatus.create(days.get(1).getStatusCode(), false),
            statusImageSize, R.id.day1_status, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()),
        imageProvider.renderIconWithId(WeatherStatus.create(days.get(2).getStatusCode(), false),
            statusImageSize, R.id.day2_status, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()),
        imageProvider.renderIconWithId(WeatherStatus.create(days.get(3).getStatusCode(), false),
            statusImageSize, R.id.day3_status, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()),
        imageProvider.renderIconWithId(WeatherStatus.create(days.get(4).getStatusCode(), false),
            statusImageSize, R.id.day4_status, weather.getCity().toCity(),
            getWidgetInfo().getThemeId()),
        imageProvider.renderWidget(
            WeatherStatus.create(weather.getCondition(), false), weatherImageWidth,
            weatherImageHeight, R.id.weather_status_image, weather.getCity().toCity(),
            WidgetTypes.Widget_4x2_8, getWidgetInfo().getThemeId()))
        .doOnNext(this::applyStatusBitmap)
        .toCompletable();
  }

  /**
   * Text is bound synchronously before the icon renders are built, so labels appear even if an
   * icon fails.
   */
  @Override public rx.Completable loadWeather(WidgetWeather weather) {
    bindWeather(weather);
    return loadForecastIcons(statusLoader, weather);
  }

  /**
   * The pair holds the target view id first and the bitmap second; the raw casts throw
   * ClassCastException on other types.
   */
  void applyStatusBitmap(Pair bitmap) {
    super.setImageViewBitmap((Integer) bitmap.first, (Bitmap) bitmap.second);
  }

  public void updateClock() {
    super.setTextViewText(R.id.clock,
        TimeUtils.formatOffsetTime(timeOffset, settings.getClockFormat()));
  }

  public void bindWeather(WidgetWeather weather) {
    // Saved first so the updateClock call below formats the clock for this city.
    timeOffset = weather.getCity().getTimeZoneOffset();

    super.bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

    // Only the text colour is applied here; the background colour and alpha are left as the layout
    // defines them.
    super.setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());

    super.setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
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

    updateClock();

    // The formatter returns a CityWeather whose temperature fields are already display strings.
    CityWeather viewModel = temperatureFormatter.call(weather.toWeather());
    super.setTextViewText(R.id.current_temp, viewModel.getTemperature());

    super.setTextViewText(R.id.max_min_temp,
        joinWithSlash(viewModel.getMaxTemperature(), viewModel.getMinTemperature()));

    // The city name comes straight from the widget weather's city rather than from the view model
    // as in the 4x2_2 view.
    super.setTextViewText(R.id.city_name, weather.getCity().getName());
    super.setTextViewText(R.id.status,
        WeatherUtils.getConditionText(viewModel.getCondition().weatherStatus(), context));

    // Day names use entries 1 to 4, the same entries whose icons loadForecastIcons renders, so
    // each name sits with its icon.
    super.setTextViewText(R.id.day1_name, formatShortDay(weather.getDailyConditions().get(1).getDate()));
    super.setTextViewText(R.id.day2_name, formatShortDay(weather.getDailyConditions().get(2).getDate()));
    super.setTextViewText(R.id.day3_name, formatShortDay(weather.getDailyConditions().get(3).getDate()));
    super.setTextViewText(R.id.day4_name, formatShortDay(weather.getDailyConditions().get(4).getDate()));

    // Each day's maximum and minimum temperatures are combined by the inherited
    // formatTemperatureRange into one label per day.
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
