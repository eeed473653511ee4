/*
 * Holds the city-lookup state for the intro slide separately from the fragment. It runs the
 * auto-locate use case and the add-city use case, records whether a city arrived and whether a
 * request completed, and reports to the attached IntroSecondView through showCity or
 * showLocationError. Results that arrive while no view is attached are only recorded in these
 * flags. The fragment reads them through isDone and hasFinishedWithoutLocation when it resumes.
 * The location service holder obtained on the first attach is kept here and handed to each later
 * view.
 */
package com.talrilio.weather360.ui.intro.second;

import android.util.Log;

import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;

import java.util.concurrent.TimeUnit;

public class IntroSecondPresenter extends BaseRxPresenter<IntroSecondView> {

    private String logTag = getClass().getSimpleName();
    private CurrentWeatherUseCase autoLocateUseCase;
    private WeatherForCityUseCase addCityUseCase;
    /**
     * Set by either request's handleWeather. It is never reset, so once a city has arrived isDone
     * stays true.
     */
    private boolean cityFound;
    private boolean completed;
    LocationServiceHolder locationHelper;
    /**
     * Distinguishes the first attach, which fetches the holder from the view, from later attaches,
     * which pass it back to the view.
     */
    private boolean firstAttach = true;
    private City city;

    public IntroSecondPresenter(CurrentWeatherUseCase autoLocate,
                                WeatherForCityUseCase addCity) {
        this.autoLocateUseCase = autoLocate;
        this.addCityUseCase = addCity;
    }

    public void loadAutoLocation() {
        // debounce passes a Weather on only after two seconds without a newer one, and when the
        // source completes the last pending item is sent before onCompleted. A city emitted just
        // before completion therefore still sets cityFound before the check in onCompleted.
        addSubscription(UseCaseFactory
                .wrapWithParams(autoLocateUseCase)
                .withNoParams()
                .asObservable()
                .getObservable()
                .debounce(2, TimeUnit.SECONDS, rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Weather>() {

                    @Override
                    public void onCompleted() {
                        completed = true;
                        // Completing without any Weather counts as a failure to locate.
                        if (!cityFound) {
                            if (isViewAttached()) {
                                getView().showLocationError();
                            }
                        }
                    }

                    public void handleWeather(Weather weather) {
                        city = weather.city();
                        cityFound = true;
                        if (isViewAttached()) {
                            getView().showCity(weather.city());
                            timber.log.Timber.d("getAutoLocation: %s", weather.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also sets completed, so after an error with no city isDone is
                        // true and the fragment's resume path subscribes again.
                        e.printStackTrace();
                        com.b.a.a_2.a(e);
                        completed = true;
                        if (isViewAttached()) {
                            getView().showLocationError();
                        }
                    }

                    @Override
                    public void onNext(Weather weather) {
                        handleWeather(weather);
                    }
                }));
    }

    public void addCity(City city) {
        timber.log.Timber.d("Adding %s", city.name());
        // There is no debounce or observeOn here, unlike loadAutoLocation. Unlike that path, an
        // error here leaves completed unchanged.
        addSubscription(UseCaseFactory.wrapWithParams(addCityUseCase)
                .withParams(city)
                .asObservable()
                .subscribe(new rx.Observer<Weather>() {

                    @Override
                    public void onCompleted() {
                        // Completion alone does not report an error. A missing city then shows up
                        // only through hasFinishedWithoutLocation.
                        completed = true;
                        timber.log.Timber.d("onCompleted");
                    }

                    public void handleWeather(Weather weather) {
                        cityFound = true;
                        if (isViewAttached()) {
                            getView().showCity(weather.city());
                        }
                        timber.log.Timber.d("addAutoLocatedCity: %s",
                                weather.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().showLocationError();
                        }
                        timber.log.Timber.e("error on adding city: %s", e.getMessage());
                    }

                    @Override
                    public void onNext(Weather weather) {
                        handleWeather(weather);
                    }
                }));
    }


    public void attachView(IntroSecondView view) {
        Log.d(logTag, "onViewAttached() called is fresh: " + firstAttach);

        super.attachView(view);
        // On the first attach the holder is taken from the view. After that, the same holder is
        // given to each newly attached view, which registers itself as its callback.
        if (firstAttach) {
            firstAttach = false;
            locationHelper = getView().getLocationService();
        } else {
            getView().setLocationService(locationHelper);
        }
    }

    /**
     * True only when a request completed, or auto-locate failed, and no city arrived.
     */
    public boolean hasFinishedWithoutLocation() {
        return !cityFound && completed;
    }

    /**
     * True once a city arrived or any request completed. For example, cityFound false and
     * completed true makes both this method and hasFinishedWithoutLocation return true.
     */
    public boolean isDone() {
        return cityFound || completed;
    }
}
