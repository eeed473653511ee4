/*
 * Presenter for the skin picker. When a view is attached it subscribes to the notification city
 * preference and flat-maps each value through SkinNameMapper, bound to this presenter. Each
 * Weather that reaches onNext is shown with a fixed list of four style pairs. The last Weather is
 * kept so attachView can replay it to a view that attaches later.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import android.util.Log;
import android.util.Pair;

import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;

import java.util.ArrayList;
import java.util.List;

public class SkinPresenter extends BaseRxPresenter<SkinPresenter.SkinView> implements rx.Observer {

    private final NameWeatherUseCase weatherRepository;
    private final RxPreferences skinPreferences;
    /**
     * The order here sets the adapter positions: Hourly1 is 0, Weekly1 is 1, Weekly2 is 2, SunMoon
     * is 3. The adapter also uses the position as the preview image level.
     */
    private ArrayList<Pair<NotificationStyle, NotificationStyle>> skinPairs;
    /**
     * Null until the first onNext, so attachView shows nothing before then.
     */
    private Weather weather;

    /**
     * Stores the weather before the attached check, so a result that arrives while detached still
     * reaches the next attachView.
     */
    public void showWeather(Weather weather) {
        this.weather = weather;
        if (isViewAttached()) {
            getView().showSkins(this.weather, skinPairs);
        }
    }

    public SkinPresenter(NameWeatherUseCase GetWeatherByNameUseCase, RxPreferences skinPreferences) {
        this.weatherRepository = GetWeatherByNameUseCase;
        this.skinPreferences = skinPreferences;
        skinPairs = new ArrayList<>(5);
        skinPairs.add(new Pair<>(NotificationStyle.Top, NotificationStyle.Hourly1));
        skinPairs.add(new Pair<>(NotificationStyle.Top, NotificationStyle.Weekly1));
        skinPairs.add(new Pair<>(NotificationStyle.Top, NotificationStyle.Weekly2));
        skinPairs.add(new Pair<>(NotificationStyle.Top, NotificationStyle.SunMoon));
    }

    @Override
    protected void onViewAttached(SkinView v) {
        bindView(v);
    }

    /**
     * Replays the last weather, with the same skin list, after super.attachView.
     */
    @Override
    public void attachView(SkinView v) {
        super.attachView(v);
        if (weather != null) {
            getView().showSkins(weather, skinPairs);
        }
    }

    /**
     * flatMap merges the per-city streams into this one subscription, which is handed to
     * addSubscription.
     */
    protected void bindView(SkinView v) {
        addSubscription(skinPreferences.getNotificationCity()
                .asObservable().flatMap(SkinNameMapper.create(this)).subscribe(this));
    }

    /**
     * Builds the weather request for one city name. A failed request is printed and ends only
     * itself, so later city changes still load.
     */
    rx.Observable fetchWeather(String name) {
        return UseCaseFactory.wrapWithParams(weatherRepository)
                .withParams(name).asObservable().getObservable()
                .doOnError(this::onError).onErrorResumeNext(rx.Observable.empty());
    }

    /**
     * Logs only; nothing is shown to the view.
     */
    @Override
    public void onCompleted() {
        Log.d("GifHeaderParser", "onCompleted() called");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * The cast relies on each inner stream emitting Weather objects.
     */
    @Override
    public void onNext(Object o) {
        showWeather((Weather) o);
    }

    public interface SkinView {

        void showSkins(Weather weather, List<Pair<NotificationStyle, NotificationStyle>> skins);
    }
}
