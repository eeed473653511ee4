/*
 * Loads weather for the notification city whenever either notification style preference emits, and
 * hands each result to the bound view. The first bind runs loadWeather once; the activity may call
 * it again to refresh.
 */
package com.talrilio.weather360.ui.configs;

import android.util.Log;

import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;
import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.ui.base.BaseRxPresenter;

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
   * The style only triggers a new lookup; the result is always the stored notification city
   * stream.
   */
  rx.Observable<String> fetchPreview(NotificationStyle notificationStyle) {
    return settings.getNotificationCity().asObservable();
  }

  rx.Observable fetchWeather(String cityName) {
    return UseCaseFactory.wrapWithParams(useCase)
    .withParams(cityName).asObservable()
    .getObservable();
  }

  /**
   * Both style streams are merged, and switchMap drops the previous city subscription on each
   * style emission. flatMap does not cancel earlier weather requests. An error ends the whole
   * chain and shows the no-city message; later preference changes then load nothing until
   * loadWeather is called again.
   */
  public void loadWeather() {
    addSubscription(settings.getNotificationTop().asObservable()
        .mergeWith(settings.getNotificationButton().asObservable())
        .switchMap(this::fetchPreview)
        .flatMap(this::fetchWeather)
        .subscribe(new rx.Observer() {
              @Override 
              public void onCompleted() {
                Log.d(logTag, "onCompleted() called");
              }

              @Override public void onError(Throwable e) {
                e.printStackTrace();
                if (CustomizeNotificationPresenter.this.isViewAttached()) {
                  CustomizeNotificationPresenter.this.getView().showNoCityError();
                }
              }

              public void onWeather(final Weather weather) {
                Log.d(logTag, "onNext() called with: weather = [" + weather + "]");
                if (CustomizeNotificationPresenter.this.isViewAttached()) {
                  CustomizeNotificationPresenter.this.getView().onWeatherLoaded(weather);
                }
              }

              @Override
              public void onNext(final Object o) {
                // Items are expected to be Weather; anything else throws ClassCastException here.
                Weather weather = (Weather) o;
                onWeather(weather);
              }
            }
        ));
  }

  @Override protected void onViewAttached(CustomizeNotificationView view) {
    loadWeather();
  }

  @Override public void attachView(CustomizeNotificationView view) {
    super.attachView(view);
  }

  interface CustomizeNotificationView {
    void onWeatherLoaded(Weather weather);

    void showNoCityError();
  }

}
