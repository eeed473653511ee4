/*
 * Shows a seven-day forecast in a notification as a chart of daily highs and lows, with a day name
 * and an icon under each point. update builds up to seven day models from the daily forecast,
 * starting at its second entry. bindDays draws the chart into a bitmap and writes the day names,
 * and loadIcons renders the seven icons asynchronously through updateIcon. bindDays stores the day
 * list that loadIcons reads, so it runs first; with fewer than seven days both return without
 * touching the views.
 */
package com.talrilio.weather360.service.notif.views.weeklyviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.notif.NotificationColors;
import com.talrilio.weather360.service.notif.views.NotifDailyModel;
import com.talrilio.weather360.service.notif.views.NotifRemoteView;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;
import com.talrilio.weather360.ui.customviews.chart.view.HourlyChartView;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weatherwiz.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class WeeklyWithChart extends NotifRemoteView {
  private final PreferenceStore prefs;
  private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
  /**
   * Set by bindDays and read by loadIcons; it stays null until bindDays has run once.
   */
  private ArrayList<NotifDailyModel> dayItems;
  private String windUnit = "Km/h";
  private String precipUnit = "mm/h";
  private String percentSign = "%";
  private int hourlyTempSize;
  private int iconsBottom;
  /**
   * Read once in the constructor; convertTemp converts to Fahrenheit when it is true.
   */
  private boolean useImperial;
  private NotificationForecastMapper chartSettings;

  public WeeklyWithChart(Context context,
                         int layoutId,
                         ThemeWidgetRenderer iconLoader,
                         BillingService settings,
                         PreferenceStore prefs,
                         NotificationForecastMapper chartSettings) {

    super(context, layoutId, iconLoader, settings);

    Resources resources = context.getResources();
    this.prefs = prefs;
    hourlyTempSize = resources.getDimensionPixelSize(R.dimen.notif_Hourly_temp_size);
    iconsBottom = resources.getDimensionPixelSize(R.dimen.notif_icons_bottom);
    this.settings = settings;
    useImperial = prefs.getMeasurementUnit();
    this.chartSettings = chartSettings;
  }


  private void bindDays(ArrayList<NotifDailyModel> dayItems) {
    this.dayItems = dayItems;

    if (hourlyTempSize < 1) {
      throw new RuntimeException("setSizes first", new Throwable());
    }

    // With fewer than seven models, for instance when the forecast holds fewer than eight entries,
    // the list is stored and nothing is drawn.
    if (dayItems.size() < 7) {
      return;
    }

    // Colors use keys built from the Weekly2 style name, with NotificationColors supplying the
    // defaults.
    final int notificationColor = prefs.getInt("pref_notification_back_color_" + NotificationStyle.Weekly2.toString(),
            NotificationColors.colorForStyle(NotificationStyle.Weekly2));
    setInt(getViewId(), "setBackgroundColor", notificationColor);

    final int textColor = prefs.getInt("pref_notification_text_color_" + NotificationStyle.Weekly2.toString(),
            NotificationColors.defaultColor());
    setInt(R.id.weekly_chart_text1, "setTextColor", textColor);
    setInt(R.id.weekly_chart_text2, "setTextColor", textColor);
    setInt(R.id.weekly_chart_text3, "setTextColor", textColor);
    setInt(R.id.weekly_chart_text4, "setTextColor", textColor);
    setInt(R.id.weekly_chart_text5, "setTextColor", textColor);
    setInt(R.id.weekly_chart_text6, "setTextColor", textColor);
    setInt(R.id.weekly_chart_text7, "setTextColor", textColor);

    // The first series holds the seven maxima and the second the seven minima, in day order and in
    // the display unit, each point with an empty label and no icon.
    ArrayList<HourlyChartDataPoint> dataPoints1 = new ArrayList<>();
    dataPoints1.add(new HourlyChartDataPoint(convertTemp(dayItems.get(0).maxTemp()), "", null, 0));
    dataPoints1.add(new HourlyChartDataPoint(convertTemp(dayItems.get(1).maxTemp()), "", null, 0));
    dataPoints1.add(new HourlyChartDataPoint(convertTemp(dayItems.get(2).maxTemp()), "", null, 0));
    dataPoints1.add(new HourlyChartDataPoint(convertTemp(dayItems.get(3).maxTemp()), "", null, 0));
    dataPoints1.add(new HourlyChartDataPoint(convertTemp(dayItems.get(4).maxTemp()), "", null, 0));
    dataPoints1.add(new HourlyChartDataPoint(convertTemp(dayItems.get(5).maxTemp()), "", null, 0));
    dataPoints1.add(new HourlyChartDataPoint(convertTemp(dayItems.get(6).maxTemp()), "", null, 0));

    ArrayList<HourlyChartDataPoint> dataPoints2 = new ArrayList<>();
    dataPoints2.add(new HourlyChartDataPoint(convertTemp(dayItems.get(0).minTemp()), "", null, 0));
    dataPoints2.add(new HourlyChartDataPoint(convertTemp(dayItems.get(1).minTemp()), "", null, 0));
    dataPoints2.add(new HourlyChartDataPoint(convertTemp(dayItems.get(2).minTemp()), "", null, 0));
    dataPoints2.add(new HourlyChartDataPoint(convertTemp(dayItems.get(3).minTemp()), "", null, 0));
    dataPoints2.add(new HourlyChartDataPoint(convertTemp(dayItems.get(4).minTemp()), "", null, 0));
    dataPoints2.add(new HourlyChartDataPoint(convertTemp(dayItems.get(5).minTemp()), "", null, 0));
    dataPoints2.add(new HourlyChartDataPoint(convertTemp(dayItems.get(6).minTemp()), "", null, 0));

    // The chart view is created here and is not added to any layout; its layout params ask for
    // full width and a height of 300 px, and the bitmap renderToBitmap returns is shown in
    // weekly_chart.
    HourlyChartView hourlyChartView = new HourlyChartView(context);
    hourlyChartView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
    hourlyChartView.setData(dataPoints1, dataPoints2);

    setImageViewBitmap(R.id.weekly_chart, renderToBitmap(hourlyChartView, settings));
    // Day i goes to text view i + 1, under the matching chart point.
    setTextViewText(R.id.weekly_chart_text1, dayItems.get(0).dayName());
    setTextViewText(R.id.weekly_chart_text2, dayItems.get(1).dayName());
    setTextViewText(R.id.weekly_chart_text3, dayItems.get(2).dayName());
    setTextViewText(R.id.weekly_chart_text4, dayItems.get(3).dayName());
    setTextViewText(R.id.weekly_chart_text5, dayItems.get(4).dayName());
    setTextViewText(R.id.weekly_chart_text6, dayItems.get(5).dayName());
    setTextViewText(R.id.weekly_chart_text7, dayItems.get(6).dayName());


  }

  @Override
  public int getViewId() {
    return R.id.weekly_chart_root;
  }

  /**
   * Returns a whole-number temperature for the chart: Fahrenheit when useImperial is set,
   * otherwise the Celsius value unchanged.
   */
  int convertTemp(int temp) {
    if (useImperial) {
      return UnitFormatter.celsiusToFahrenheit(temp);
    }
    return temp;
  }

  /**
   * Renders one icon for each of the seven days into its matching image view. Each result reaches
   * updateIcon as a (view id, bitmap) pair. With fewer than seven stored days nothing is rendered.
   */
  public rx.Completable loadIcons(ThemeWidgetRenderer iconLoader, City city) {
    // Matches the guard in bindDays, so icons render only when the chart and names were drawn.
    if (dayItems.size() < 7) {
      return rx.Completable.complete();
    }
    // All seven renders run merged, so results arrive in any order, and each pair names its own
    // image view. The Completable finishes when all seven finish and fails on the first error.
    return Observable.merge(
            iconLoader.renderIcon(dayItems.get(0).weatherStatus(), iconsBottom, R.id.weekly_chart_image1, city),
            iconLoader.renderIcon(dayItems.get(1).weatherStatus(), iconsBottom, R.id.weekly_chart_image2, city),
            iconLoader.renderIcon(dayItems.get(2).weatherStatus(), iconsBottom, R.id.weekly_chart_image3, city),
            iconLoader.renderIcon(dayItems.get(3).weatherStatus(), iconsBottom, R.id.weekly_chart_image4, city),
            iconLoader.renderIcon(dayItems.get(4).weatherStatus(), iconsBottom, R.id.weekly_chart_image5, city),
            iconLoader.renderIcon(dayItems.get(5).weatherStatus(), iconsBottom, R.id.weekly_chart_image6, city),
            iconLoader.renderIcon(dayItems.get(6).weatherStatus(), iconsBottom, R.id.weekly_chart_image7, city)
    ).doOnNext(pair -> updateIcon((Pair) pair)).toCompletable();
  }

  @Override
  public rx.Completable update(Weather weatherData) {
    List<WeatherConditionDaily> dailies = weatherData.dailyForecast();
    // The current condition supplies the wind, precipitation and UV strings for every day model.
    WeatherConditionCurrent current = weatherData.currentCondition();

    ArrayList<NotifDailyModel> days = new ArrayList<>(7);

    // The chart starts with the second entry of the daily forecast.
    for (int i = 0; i < 7 && i + 1 < dailies.size(); i++) {
      // Reads index i + 1 for up to seven days, as far as the forecast holds them. A null entry is
      // skipped, and later days move up to take its place.
      WeatherConditionDaily daily = dailies.get(i + 1);
      if (daily != null) {
        // timeZoneOffset scaled by 60 * 1000 is treated as minutes; an offset of 60 becomes
        // 3,600,000 ms added to the day's timestamp.
        Date date = new Date(TimeUtils.addLocalOffset(daily.date(), weatherData.city().timeZoneOffset() * 60 * 1000));
        // For Farsi only the first character of the short day name is kept.
        String dayName = prefs.isFarsi() ? dayFormat.format(date).substring(0, 1) : dayFormat.format(date);
        // Precipitation prints with one decimal; these strings are stored in each model, but
        // bindDays here shows only names, temperatures and icons.
        NotifDailyModel dayModel = NotifDailyModel.create(daily.minTemperature(), daily.maxTemperature(),
                dayName, WeatherStatus.create(daily.weatherStatus(), false),
                String.format(Locale.getDefault(), "%d %s", current.windSpeed(), windUnit),
                String.format(Locale.getDefault(), "%.1f %s", (current.precipitation()), precipUnit),
                String.format(Locale.getDefault(), "%d", current.uvIndex()));
        days.add(dayModel);
      }
    }

    // bindDays runs before loadIcons because loadIcons reads the list that bindDays stores.
    bindDays(days);
    return loadIcons(iconLoader, weatherData.city());
  }

  /**
   * pair.first must be the Integer view id and pair.second the Bitmap, or the casts throw
   * ClassCastException.
   */
  void updateIcon(Pair pair) {
    setImageViewBitmap((Integer) pair.first, (Bitmap) pair.second);
  }
}
