/*
 * Presenter for the skin screen that loads weather for the widget being configured and pushes it
 * to the attached view. attachView reads the widget id and, when positive, subscribes itself to
 * the stored widget info flat-mapped through WidgetInfoFunc into buildWeatherRequest; each emitted
 * Weather reaches onNext, is cached and shown. detachView drops the cached weather.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.usecase.UseCaseFactory;

import rx.Observable;
import rx.Observer;

public class WidgetSkinPresenter extends BaseRxPresenter<WidgetSkinPresenter.WidgetSkinView>
        implements Observer {

    private final NameWeatherUseCase weatherUseCase;
    private final RxPreferences settingsRepository;
    private Weather weather;

    public WidgetSkinPresenter(NameWeatherUseCase weatherUseCase, RxPreferences settingsRepository) {
        super();
        this.weatherUseCase = weatherUseCase;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * A null widget info builds a request with the "AUTO_LOCATED" parameter; otherwise the
     * widget's city id is the parameter.
     */
    Observable buildWeatherRequest(WidgetInfo widgetInfo) {
        if (widgetInfo == null) {
            return UseCaseFactory.wrapWithParams(weatherUseCase)
                    .withParams("AUTO_LOCATED")
                    .asObservable()
                    .getObservable();
        } else {
            return UseCaseFactory.wrapWithParams(weatherUseCase)
                    .withParams(widgetInfo.getCity().getId())
                    .asObservable()
                    .getObservable();
        }
    }

    public void showWeather(Weather weather) {
        this.weather = weather;
        // The weather is cached even when no view is attached.
        if (isViewAttached()) {
            getView().showWeather(this.weather);
        }
    }

    @Override
    public void detachView() {
        // Clears the cached weather, then detaches the view.
        this.weather = null;
        super.detachView();
    }

    @Override
    protected void onViewAttached(WidgetSkinView widgetSkinView) {
    }

    @Override
    public void attachView(WidgetSkinView widgetSkinView) {
        // super.attachView runs first because the next line reads the widget id through getView().
        super.attachView(widgetSkinView);
        int widgetId = getView().getWidgetId();
        // Example: id 12 subscribes for widget 12's stored info; id 0 or a negative id starts no
        // request, so the view gets no weather.
        if (widgetId > 0) {
            addSubscription(settingsRepository.getWidgetInfo(widgetId).flatMap(WidgetInfoFunc.create(this)).subscribe(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; the view is not told.
        e.printStackTrace();
    }

    @Override
    public void onNext(Object o) {
        showWeather((Weather) o);
    }

    public interface WidgetSkinView {
        void showWeather(Weather weather);

        int getWidgetId();
    }
}
