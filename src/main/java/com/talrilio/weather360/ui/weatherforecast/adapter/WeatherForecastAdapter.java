/*
 * Drives a RecyclerView that shows one city's forecast as four fixed rows (a label, an hourly
 * chart, today's details, tomorrow by part of day), then one row per daily forecast, then a
 * closing sun and moon row. setForecast stores the view model and rebinds everything; until then
 * every row is an unbound label. Icons and astronomy arrive asynchronously: binding subscribes to
 * use cases, and the small Action1 classes route each emitted URL or Astronomy back into this
 * adapter's load and bind methods. All subscriptions share one CompositeSubscription, and
 * setHeaderAlpha fades views captured during binding.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.DetailCondition;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;
import com.talrilio.weather360.ui.weatherforecast.model.DailyForecast;
import com.talrilio.weather360.ui.weatherforecast.model.TodayForecast;
import com.talrilio.weather360.ui.weatherforecast.model.TomorrowForecast;
import com.talrilio.weather360.ui.weatherforecast.model.WeatherForecastViewModel;
import com.talrilio.weatherwiz.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class WeatherForecastAdapter extends RecyclerView.Adapter<BoxVH> {

  private final Context context;
  /**
   * Turns a condition and day flag into an Observable of an icon reference; only the hourly chart
   * path uses it, blocking for the first value.
   */
  private final WidgetTextFormatter iconUrlProvider;
  /**
   * Looked up for tomorrow's and the daily icons; the icon actions cast each emission to a String
   * URL.
   */
  private final WeatherIconUseCase conditionUseCase;
  private final AstronomyUseCase astronomyUseCase;
  /**
   * Supplies the typeface handed to the sun and moon view in bindAstronomy.
   */
  private final FontProvider sunMoonDrawables;
  /**
   * Read for the clock format of the sunrise, sunset and clock texts.
   */
  private final PreferenceStore settings;

  /**
   * Captured when the label row binds so setHeaderAlpha can fade it; null until a forecast is set
   * and that row is bound.
   */
  private TextView todayForecastView = null;
  /**
   * The first chart view bound; its background starts fully transparent and setHeaderAlpha adjusts
   * it later.
   */
  private WeatherHourlyChartView chartView = null;
  /**
   * Rebuilt in bindSunMoon before the astronomy subscription starts, so bindAstronomy formats with
   * the clock setting read at bind time.
   */
  private SimpleDateFormat dateFormat;
  /**
   * Null until setForecast receives a non-null model; while null every row is a label and binding
   * does nothing.
   */
  private WeatherForecastViewModel forecast = null;

  /**
   * Collects every icon, chart and astronomy subscription made while binding; each rebind adds
   * more.
   */
  private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  public WeatherForecastAdapter(Context context,
                                WidgetTextFormatter iconUrlProvider,
                                WeatherIconUseCase conditionUseCase,
                                AstronomyUseCase astronomyUseCase,
                                FontProvider sunMoonDrawables,
                                PreferenceStore settings) {
    this.context = context;
    this.iconUrlProvider = iconUrlProvider;
    this.conditionUseCase = conditionUseCase;
    this.astronomyUseCase = astronomyUseCase;
    this.sunMoonDrawables = sunMoonDrawables;
    this.settings = settings;
  }

  /**
   * Each index equals its declaration order, which fromIndex relies on when it reads
   * values()[index].
   */
  private enum ViewType {
    LABEL_TODAY_WEATHER_FORECAST(0),
    CHART(1),
    TODAY(2),
    TOMORROW(3),
    DAILY(4),
    SUN_MOON(5);

    private int index;

    ViewType(int index) {
      this.index = index;
    }

    /**
     * Positions 0 to 3 are the fixed rows, then forecastSize daily rows, then sun and moon. With 7
     * daily items, positions 4 to 10 are DAILY, 11 is SUN_MOON, and anything beyond falls back to
     * the label.
     */
    static int getViewType(int position, int forecastSize) {

      if (position < DAILY.index) {
        return values()[position].index;
      } else if (position >= DAILY.index && position < DAILY.index + forecastSize) {
        return DAILY.index;
      } else if (position == DAILY.index + forecastSize) {
        return SUN_MOON.index;
      } else {
        return LABEL_TODAY_WEATHER_FORECAST.index;
      }
    }

    /**
     * Six kinds plus the daily rows beyond the one DAILY already counts: 7 daily items give 6 + 7
     * - 1 = 12 rows, so the last position, 11, is SUN_MOON. With no forecast it yields six rows,
     * all labels.
     */
    static int countItems(WeatherForecastViewModel forecast) {
      int size = ViewType.values().length;
      if (forecast != null) {
        size += forecast.getDaily().size() - 1;
      }
      return size;
    }

    public static ViewType fromIndex(int index) {
      return ViewType.values()[index];
    }
  }

  /**
   * Binds one daily forecast row, styled by its place in the daily list
   */
  private void bindDailyInfo(final BoxVH.DailyInfo holder, int position) {

    // position indexes the daily list, not the adapter. The first row gets the header and top
    // background, the last the bottom background with a hidden divider, the rest the middle style;
    // a one-item list takes the first branch. With 3 items: 0 top, 1 middle, 2 bottom.
    if (isFirstItem(position)) {
      holder.header.setVisibility(View.VISIBLE);
      holder.view.setBackgroundResource(R.drawable.daily_forecast_item_top);
      holder.divider.setVisibility(View.VISIBLE);
    } else if (isLastItem(position)) {
      holder.header.setVisibility(View.GONE);
      holder.view.setBackgroundResource(R.drawable.daily_forecast_item_bottom);
      holder.divider.setVisibility(View.INVISIBLE);
    } else {
      holder.header.setVisibility(View.GONE);
      holder.view.setBackgroundResource(R.drawable.daily_forecast_item_mid);
      holder.divider.setVisibility(View.VISIBLE);
    }

    final DailyForecast forecast =
        this.forecast.getDaily().get(position);

    holder.minTemp.setText(String.valueOf(forecast.getMinTemp()));
    holder.maxTemp.setText(String.valueOf(forecast.getMaxTemp()));
    holder.condition.setText(
        WeatherUtils.resolveConditionText(context, forecast.getWeatherDescription(),
            forecast.getLongWeatherDescription()));

    holder.date.setText(forecast.getDate());

    // The daily condition is looked up as a daytime status; the emitted URL reaches this holder
    // through DailyIconAction, and failures are only logged.
    subscriptions.add(UseCaseFactory.wrapWithParams(conditionUseCase)
        .withParams(toWeatherStatus(forecast.getWeatherDescription()))
        .asObservable()
        .subscribe(DailyIconAction.create(this, holder), ErrorLogAction4.get()));
  }

  private void bindSunMoon(final BoxVH.SunMoon holder, int position) {

    // Set before subscribing so the astronomy callback finds it ready; rebuilt on each bind so a
    // changed clock format takes effect.
    dateFormat = new SimpleDateFormat(
        TimeUtils.timeFormatPattern(settings.getClockFormat()).toString(),
        Locale.getDefault());

    // Astronomy for the forecast's city comes back through bindAstronomy; errors are only logged.
    subscriptions.add(astronomyUseCase.executeWithTransform(forecast.getCity())
        .subscribe(AstronomyAction.create(this, holder), ErrorLogAction4.get()));
  }

  /**
   * Loads one bitmap per distinct hourly status off the main thread, then hands the whole map to
   * the chart on the main thread.
   */
  private void loadWeatherIcons(final WeatherHourlyChartView chart,
                                final List<HourlyChartDataPoint> hourly) {

    subscriptions.add(rx.Observable.create(new rx.Observable.OnSubscribe<Map<WeatherStatus, Bitmap>>() {
      @Override
      public void call(rx.Subscriber<? super Map<WeatherStatus, Bitmap>> subscriber) {
        Map<WeatherStatus, Bitmap> iconMap = new HashMap<>();
        // getDimension yields pixels as a float; the cast truncates it, and icons are decoded
        // square at that size.
        int iconSize = (int) context.getResources()
            .getDimension(R.dimen.hourly_chart_weather_icon_size);
        for (HourlyChartDataPoint item : hourly) {
          WeatherStatus hourlyStatus = item.getWeatherStatus();
          // Repeated statuses load once, as far as WeatherStatus equality groups them: 24 hours
          // with 3 distinct statuses make 3 loads.
          if (!iconMap.containsKey(hourlyStatus)) {
            try {
              // Both the URL lookup and the Glide request block, which is why the observable is
              // subscribed on the io scheduler.
              Bitmap icon = com.bumptech.glide.Glide.with(context)
                  .load(iconUrlProvider
                      .formatCondition(hourlyStatus.weatherStatus(), hourlyStatus.isDay())
                      .toBlocking().first())
                  .asBitmap()
                  .into(iconSize, iconSize)
                  .get();
              iconMap.put(hourlyStatus, icon);
            } catch (InterruptedException e) {
              e.printStackTrace();
              // A failed or interrupted load is reported through onError, which reaches
              // ErrorLogAction3.
              subscriber.onError(e);
            } catch (ExecutionException e) {
              e.printStackTrace();
              subscriber.onError(e);
            }
          }
        }
        subscriber.onNext(iconMap);
        subscriber.onCompleted();
      }
    })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(WeatherIconsAction.create(chart), ErrorLogAction3.get()));

  }

  /**
   * Compares a daily-list index, not an adapter position.
   */
  private boolean isLastItem(int position) {
    return position == forecast.getDaily().size() - 1;
  }

  private boolean isFirstItem(int position) {
    return position == 0;
  }

  @Override
  public int getItemCount() {
    return ViewType.countItems(forecast);
  }

  @Override
  public int getItemViewType(int position) {
    // Without a forecast every position reports the label type, so the six placeholder rows all
    // inflate the label layout.
    return forecast == null ?
        ViewType.LABEL_TODAY_WEATHER_FORECAST.index :
        ViewType.getViewType(position, forecast.getDaily().size());
  }

  @Override
  public BoxVH onCreateViewHolder(ViewGroup parent, int viewType) {
    BoxVH holder;

    // viewType only ever comes from getItemViewType's indices, so fromIndex maps it straight back.
    ViewType type = ViewType.fromIndex(viewType);
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    switch (type) {
      case LABEL_TODAY_WEATHER_FORECAST:
        holder = new BoxVH.TodayLabelVH(
            inflater.inflate(R.layout.weather_forecast_today_label, parent, false));
        break;
      case CHART:
        holder = new BoxVH.ChartVH(
            inflater.inflate(R.layout.weather_forecast_hourly_chart, parent, false));
        break;
      case TODAY:
        holder = new BoxVH.TodayInfo(
            inflater.inflate(R.layout.weather_forecast_today_info, parent, false));
        break;
      case TOMORROW:
        holder = new BoxVH.TomorrowInfo(
            inflater.inflate(R.layout.weather_forecast_tomorrow, parent, false));
        break;
      case DAILY:
        holder = new BoxVH.DailyInfo(
            inflater.inflate(R.layout.weather_forecast_daily_item, parent, false));
        break;
      case SUN_MOON:
        holder = new BoxVH.SunMoon(
            inflater.inflate(R.layout.weather_forecast_sun_moon, parent, false));
        break;
      default:
        holder = null;
    }

    return holder;
  }

  /**
   * Sets the alpha of the today label and of the chart background
   *
   * @param alpha alpha value
   */
  public void setHeaderAlpha(float alpha) {
    // Both views stay null until their rows are bound, so earlier calls change nothing.
    if (todayForecastView != null)
      todayForecastView.setAlpha(alpha);

    if (chartView != null)
      chartView.getBackground().setAlpha((int) (255f * alpha));
  }

  /**
   * Needs dateFormat from bindSunMoon and a current forecast. Sunrise and sunset are given to Date
   * as epoch milliseconds; the clock and the sun and moon view use the city's time zone offset.
   */
  void bindAstronomy(BoxVH.SunMoon holder, Astronomy data) {
    holder.sunriseTime.setText(dateFormat.format(new Date(data.sunrise())));
    holder.sunsetTime.setText(dateFormat.format(new Date(data.sunset())));
    holder.sunClock.setText(
        TimeUtils.formatOffsetTime(forecast.getCity().timeZoneOffset(), settings.getClockFormat()));

    holder.sunMoon.setData(data,
        sunMoonDrawables.getTypeface(holder.sunMoon.getContext()),
        TimeUtils.timeInMinutesOffset(forecast.getCity().timeZoneOffset()),
        forecast.getCity().timeZoneOffset());
  }

  /**
   * This and the following loaders run when a condition lookup emits, loading the URL into one
   * image view of the holder; dontAnimate turns off Glide's load animation.
   */
  void loadTomorrowIcon(BoxVH.TomorrowInfo holder, String iconUrl) {
    com.bumptech.glide.Glide.with(context)
        .load(iconUrl).dontAnimate().into(holder.tomorrowWeatherIcon);
  }

  void loadMorningIcon(BoxVH.TomorrowInfo holder, String iconUrl) {
    com.bumptech.glide.Glide.with(context)
        .load(iconUrl).dontAnimate().into(holder.morningWeatherIcon);
  }

  void loadNoonIcon(BoxVH.TomorrowInfo holder, String iconUrl) {
    com.bumptech.glide.Glide.with(context)
        .load(iconUrl).dontAnimate().into(holder.noonWeatherIcon);
  }

  void loadEveningIcon(BoxVH.TomorrowInfo holder, String iconUrl) {
    com.bumptech.glide.Glide.with(context)
        .load(iconUrl).dontAnimate().into(holder.eveningWeatherIocn);
  }

  void loadNightIcon(BoxVH.TomorrowInfo holder, String iconUrl) {
    com.bumptech.glide.Glide.with(context)
        .load(iconUrl).dontAnimate().into(holder.nightWeatherIcon);
  }

  void loadDailyIcon(BoxVH.DailyInfo holder, String iconUrl) {
    com.bumptech.glide.Glide.with(context)
        .load(iconUrl).dontAnimate().into(holder.icon);
  }

  @Override
  public void onBindViewHolder(BoxVH holder, int position) {

    // With no model the rows stay unbound, so the references used by setHeaderAlpha remain null.
    if (forecast == null)
      return;

    if (holder instanceof BoxVH.TodayLabelVH) {
      BoxVH.TodayLabelVH todayHeaderHolder = (BoxVH.TodayLabelVH) holder;
      todayForecastView = todayHeaderHolder.todayWeatherForecast;
    } else if (holder instanceof BoxVH.ChartVH) {

      BoxVH.ChartVH chartVH = (BoxVH.ChartVH) holder;

      // Only the first chart bound is captured and made transparent, so rebinding keeps the alpha
      // setHeaderAlpha set.
      if (chartView == null) {
        chartView = chartVH.chart;
        // set transparent background
        chartVH.chart.getBackground().setAlpha(0);
      }

      chartVH.chart.setChartDataPoints(forecast.getHourly());

      // Icons load into the captured chart view; each bind starts a new load.
      loadWeatherIcons(chartView, forecast.getHourly());

    } else if (holder instanceof BoxVH.TodayInfo) {

      final BoxVH.TodayInfo todayHolder = (BoxVH.TodayInfo) holder;
      final TodayForecast todayForecast = forecast.getToday();

      // Each text view shows the TodayForecast value assigned here; the six detail icons below
      // load straight from DetailCondition with Glide, with no subscription.
      todayHolder.feelsLike.setText(todayForecast.getCurrentTemp());
      todayHolder.precipitation.setText(todayForecast.getMaxTemp());
      todayHolder.wind.setText(todayForecast.getMinTemp());
      todayHolder.cloudCover.setText(todayForecast.getHumidity());
      todayHolder.uvIndex.setText(todayForecast.getPressure());
      todayHolder.dewPoint.setText(todayForecast.getWindSpeed());

      final DetailCondition detailCondition =
          todayForecast.getDetailCondition();

      com.bumptech.glide.Glide.with(context)
          .load(detailCondition.feelsLikeIcon())
          .into(todayHolder.feelsLikeImg);

      com.bumptech.glide.Glide.with(context)
          .load(detailCondition.precipitationIcon())
          .into(todayHolder.precipitationImg);

      com.bumptech.glide.Glide.with(context)
          .load(detailCondition.windDirectionIcon())
          .into(todayHolder.windImg);

      com.bumptech.glide.Glide.with(context)
          .load(detailCondition.cloudCoverIcon())
          .into(todayHolder.cloudCoverImg);

      com.bumptech.glide.Glide.with(context)
          .load(detailCondition.uvIndexIcon())
          .into(todayHolder.uvIndexImg);

      com.bumptech.glide.Glide.with(context)
          .load(detailCondition.dewPointIcon())
          .into(todayHolder.dewPointImg);

    } else if (holder instanceof BoxVH.TomorrowInfo) {

      final BoxVH.TomorrowInfo parts = (BoxVH.TomorrowInfo) holder;
      final TomorrowForecast tomorrowForecast =
          forecast.getTomorrow();

      parts.tomorrowMaxtemp.setText(tomorrowForecast.getMaxTemp());
      parts.tomorrowMintemp.setText(tomorrowForecast.getMinTemp());
      parts.tomorrowStatus.setText(tomorrowForecast.getConditionName());

      parts.morningTemp.setText(tomorrowForecast.getMorningTemp());
      parts.noonTemp.setText(tomorrowForecast.getNoonTemp());
      parts.eveningTemp.setText(tomorrowForecast.getEveningTemp());
      parts.nightTemp.setText(tomorrowForecast.getNightTemp());

      // Five independent lookups, for the day status and the four parts of day, each routed to its
      // own action and logged by its own error action.
      subscriptions.add(UseCaseFactory.wrapWithParams(conditionUseCase)
          .withParams(tomorrowForecast.getStatusDay())
          .asObservable()
          .subscribe(TomorrowIconAction.create(this, parts), ErrorLogAction5.get()));

      subscriptions.add(UseCaseFactory.wrapWithParams(conditionUseCase)
          .withParams(tomorrowForecast.getMorningStatus())
          .asObservable()
          .subscribe(MorningIconAction.create(this, parts), ErrorLogAction6.get()));

      subscriptions.add(UseCaseFactory.wrapWithParams(conditionUseCase)
          .withParams(tomorrowForecast.getNoonStatus())
          .asObservable()
          .subscribe(NoonIconAction.create(this, parts), ErrorLogAction7.get()));

      subscriptions.add(UseCaseFactory.wrapWithParams(conditionUseCase)
          .withParams(tomorrowForecast.getEveningStatus())
          .asObservable()
          .subscribe(EveningIconAction.create(this, parts), ErrorLogAction1.get()));

      subscriptions.add(UseCaseFactory.wrapWithParams(conditionUseCase)
          .withParams(tomorrowForecast.getNightStatus())
          .asObservable()
          .subscribe(NightIconAction.create(this, parts), ErrorLogAction2.get()));

    } else if (holder instanceof BoxVH.DailyInfo) {
      // Subtracting the four fixed rows gives the daily-list index: position 6 is daily item 2.
      bindDailyInfo((BoxVH.DailyInfo) holder, position - ViewType.DAILY.index);
    } else if (holder instanceof BoxVH.SunMoon) {
      bindSunMoon((BoxVH.SunMoon) holder, position);
    }
  }

  public void setForecast(WeatherForecastViewModel forecast) {
    // A null model is ignored and the previous one kept; a non-null one rebinds every row, adding
    // fresh subscriptions.
    if (forecast != null) {
      this.forecast = forecast;
      notifyDataSetChanged();
    }
  }

  private WeatherStatus toWeatherStatus(WeatherCondition weatherCondition) {
    // The day flag is fixed to true.
    return WeatherStatus.create(weatherCondition, true);
  }

  public void unsubscribe() {
    // Cancels every subscription so far; with RxJava's CompositeSubscription, any added afterwards
    // is unsubscribed at once, so later binds load no icons or astronomy.
    subscriptions.unsubscribe();
  }
}
