/*
 * Presenter that runs one current-weather request through locate(), debounced and delivered on the
 * main thread, and pushes each result into the weather cache and then to the view. The observer
 * records whether a location arrived and whether the stream ended, and hasFailed and isDone read
 * those two flags. Attaching the view stores the location-service holder the first time and hands
 * it back to the view on every later attach, so it survives view re-creation. View calls are
 * wrapped so a detached view does not stop the stream handling.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.util.Log;

import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.intro.second.LocationServiceHolder;
import com.talrilio.weather360.usecase.UseCaseFactory;

import java.util.concurrent.TimeUnit;

public class AutoLocatePresenter extends BaseRxPresenter<AutoLocateView> {
    private CurrentWeatherUseCase locationProvider;
    private WeatherForCityUseCase cityRepository;
    private WeatherSubscriber weatherCache;
    private LocationServiceHolder intro;
    private City location;

    private String tag = getClass().getSimpleName();
    /**
     * Starts true and is cleared on the first attachView, which picks the take-or-restore branch
     * there.
     */
    private boolean fresh = true;
    /**
     * Set by onNext and never cleared, so one result is enough for isDone.
     */
    private boolean locationFound;
    /**
     * Set by both onCompleted and onError, so it marks any end of the stream.
     */
    private boolean completed;


    public AutoLocatePresenter(
            CurrentWeatherUseCase locationProvider,
            WeatherForCityUseCase cityRepository,
            WeatherSubscriber weatherCache

    ) {
        this.locationProvider = locationProvider;
        this.cityRepository = cityRepository;
        this.weatherCache = weatherCache;

    }


    public void locate() {
        timber.log.Timber.tag(tag).d("getAutoLocation");
        // The debounce passes a value on only after three seconds with no newer one, so a burst of
        // updates reaches onNext as its latest value alone.
        addSubscription(UseCaseFactory.wrapWithParams(locationProvider).withNoParams().asObservable().getObservable()
                .debounce(3, TimeUnit.SECONDS, rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Weather>() {
                    @Override
                    public void onCompleted() {
                        // The flag is set before the view is touched, so hasFailed and isDone are
                        // correct even if showError throws.
                        completed = true;
                        if (!locationFound) {
                            // the view may already be detached
                            try {
                                getView().showError();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        com.b.a.a_2.a(e);
                        completed = true;
                        try {
                            getView().showError();
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(Weather weather) {
                        // The city is kept in the location field, and locationFound is set before
                        // the cache and view calls, so a view failure still counts as a found
                        // location.
                        location = weather.city();
                        locationFound = true;
                        // Pushed before the view is touched, so the weather reaches weatherCache
                        // even with no view attached.
                        weatherCache.onNext(weather);
                        try {
                            timber.log.Timber.tag(tag).d("location found");
                            getView().showLocation(weather.city());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void attachView(AutoLocateView view) {
        Log.d(tag, "onViewAttached() called is fresh: " + fresh);
        super.attachView(view);


        // first attach takes the holder from the view, later attaches hand it back
        if (fresh) {
            fresh = false;
            // The holder is read through getView() right after super.attachView, so this relies on
            // the base class storing the view there.
            intro = getView().getIntro();
        } else {
            getView().showIntro(intro);
        }
    }

    /**
     * True only when the stream completed without any location. The error path also sets
     * completed, so an error without a location counts as a failure.
     */
    public boolean hasFailed() {
        return !locationFound && completed;
    }

    /**
     * True as soon as one location arrives, even while the stream is still running; otherwise true
     * only after completion or error.
     */
    public boolean isDone() {
        return locationFound || completed;
    }
}
