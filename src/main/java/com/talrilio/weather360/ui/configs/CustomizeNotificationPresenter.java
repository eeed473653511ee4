package com.talrilio.weather360.ui.configs;

import android.util.Log;

import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;
import com.talrilio.weather360.helper.UseCaseHelper;
import com.talrilio.weather360.ui.base.BaseRxPresenter;

/**
 * Loads weather for the notification city. Results reach the view only while one is attached.
 */
public class CustomizeNotificationPresenter extends BaseRxPresenter<
    CustomizeNotificationPresenter.CustomizeNotificationView> {

  private String logTag = getClass().getSimpleName();
  private final NameWeatherUseCase useCase;
  private final RxPreferences settings;

  public CustomizeNotificationPresenter(NameWeatherUseCase useCase, RxPreferences settings) {
    this.useCase = useCase;
    this.settings = settings;
  }

  /**
   * The result comes only from the stored notification city, whatever style is passed.
   */
  rx.d_2 fetchPreview(NotificationStyle notificationStyle) {
    return settings.getNotificationCity().c();
  }

  rx.d_2 fetchWeather(String cityName) {
    return UseCaseHelper.wrapWithParams(useCase)
    .withParams(cityName).build()
    .execute();
  }

  /**
   * Starts from the stored top style joined with the bottom style. fetchPreview maps this to the
   * city name, and fetchWeather maps the city to its weather.
   */
  public void loadWeather() {
    b(settings.getNotificationTop().c()
        .d(settings.getNotificationButton().c())
        .c(this::fetchPreview)
        .c(this::fetchWeather)
        .a(new rx.e_2() {
              @Override 
              public void A_() {
                Log.d(logTag, "onCompleted() called");
              }

              // Every failure along the chain, not only a missing city, is reported as the no-city
              // error, and only while a view is attached.
              @Override public void a(Throwable e) {
                e.printStackTrace();
                if (CustomizeNotificationPresenter.this.c()) {
                  CustomizeNotificationPresenter.this.n().showNoCityError();
                }
              }

              public void onWeather(final Weather weather) {
                Log.d(logTag, "onNext() called with: weather = [" + weather + "]");
                if (CustomizeNotificationPresenter.this.c()) {
                  CustomizeNotificationPresenter.this.n().onWeatherLoaded(weather);
                }
              }

              @Override
              public void a_(final Object o) {
                Weather weather = (Weather) o;
                onWeather(weather);
              }
            }
        ));
  }

  /**
   * Runs only on the first bind, so coming back to the screen does not reload.
   */
  @Override protected void onViewAttached(CustomizeNotificationView view) {
    loadWeather();
  }

  @Override public void b(CustomizeNotificationView view) {
    super.b(view);
  }

  interface CustomizeNotificationView {
    void onWeatherLoaded(Weather weather);

    void showNoCityError();
  }

}
