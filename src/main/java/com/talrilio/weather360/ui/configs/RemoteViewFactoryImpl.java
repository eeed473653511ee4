/*
 * Maps a notification style to a new remote view object wired with the dependencies it needs. Only
 * the Top style uses the second style, passing it to TopRemoteView1. Hourly1, Weekly1, Weekly2 and
 * SunMoon each get their own class, and the two weekly ones also get a layout resource. Every call
 * builds a new instance, and any other style value throws.
 */
package com.talrilio.weather360.ui.configs;

import android.content.Context;

import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.notif.views.NotifRemoteView;
import com.talrilio.weather360.service.notif.views.hourlyviews.HourlyRemoteView1;
import com.talrilio.weather360.service.notif.views.sunset.SunsetRemoteView;
import com.talrilio.weather360.service.notif.views.top.TopRemoteView1;
import com.talrilio.weather360.service.notif.views.weeklyviews.WeeklyRemoteView;
import com.talrilio.weather360.service.notif.views.weeklyviews.WeeklyWithChart;
import com.talrilio.weatherwiz.R;

import java.util.Locale;

public class RemoteViewFactoryImpl implements RemoteViewFactory {

  private final Context context;
  private final ThemeWidgetRenderer weatherRepository;
  private final WeatherViewModelMapper resourceHelper;
  private final BillingService weatherService;
  private final PreferenceStore preferences;
  private final AstronomyUseCase sunUseCase;
  private final WeatherCurrentConditionMapper layoutFactory;
  private final NotificationForecastMapper wideLayoutFactory;

  /**
   * The parameter order puts layoutFactory before resourceHelper, unlike the field order, so
   * positional callers must follow the parameters.
   */
  public RemoteViewFactoryImpl(
      Context context,
      ThemeWidgetRenderer weatherRepository,
      BillingService weatherService,
      PreferenceStore preferences,
      AstronomyUseCase sunUseCase,
      WeatherCurrentConditionMapper layoutFactory,
      WeatherViewModelMapper resourceHelper,
      NotificationForecastMapper wideLayoutFactory) {
    this.context = context;
    this.resourceHelper = resourceHelper;
    this.weatherRepository = weatherRepository;
    this.weatherService = weatherService;
    this.preferences = preferences;
    this.sunUseCase = sunUseCase;
    this.layoutFactory = layoutFactory;
    this.wideLayoutFactory = wideLayoutFactory;
  }

  /**
   * otherType is passed on to the top view; on the customize screen this is the bottom (button)
   * style.
   */
  private NotifRemoteView createTopView(NotificationStyle otherType) {

    return new TopRemoteView1(context, weatherRepository, resourceHelper, weatherService,
        preferences, otherType, layoutFactory);
  }

  @Override public NotifRemoteView createView(NotificationStyle mType, NotificationStyle otherType) {

    NotifRemoteView remoteView;
    // A null mType throws NullPointerException at the switch, since switching on a null enum fails
    // before any case.
    switch (mType) {
      case Top:
        remoteView = createTopView(otherType);
        break;
      case Hourly1:
        remoteView = new HourlyRemoteView1(context, weatherRepository, preferences);
        break;
      // The two weekly styles differ in layout, notif_weekly_view versus notif_weekly_chart, and
      // only the chart one gets the billing service and forecast mapper.
      case Weekly1:
        remoteView =
            new WeeklyRemoteView(context, R.layout.notif_weekly_view, weatherRepository, preferences);
        break;
      case Weekly2:
        remoteView = new WeeklyWithChart(
            context, R.layout.notif_weekly_chart, weatherRepository, weatherService, preferences,
            wideLayoutFactory);
        break;
      case SunMoon:
        remoteView =
            new SunsetRemoteView(context, weatherRepository, weatherService, preferences, sunUseCase);
        break;
      // Locale.ENGLISH keeps the message the same on every device locale; an unhandled style X
      // gives "X RemoteView Type does not exist in factory." with an empty Throwable as the cause.
      default:
        throw new RuntimeException(
            String.format(Locale.ENGLISH, "%s RemoteView Type does not exist in factory.", mType),
            new Throwable());
    }
    return remoteView;
  }
}
