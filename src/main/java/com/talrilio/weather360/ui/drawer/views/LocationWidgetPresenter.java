/*
 * Feeds one LocationWidgetView from five sources: a one-off weather-list load, plus four streams
 * for loaded weather, removed cities, moved positions and updated weather. bindStreams must run
 * first, because it stores the view that the list load reports to. It also subscribes the four
 * streams into one CompositeSubscription, which unsubscribe cancels. The list load is registered
 * through the base class's addSubscription instead, so unsubscribe here does not cover it.
 */
package com.talrilio.weather360.ui.drawer.views;

import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.cache.weather.CitySubscriber;
import com.talrilio.weather360.domain.cache.weather.IntArraySubscriber;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.weather.CityWeatherUseCase;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;

import java.util.List;

public class LocationWidgetPresenter extends BaseRxPresenter<LocationWidgetView> {

    private LocationWidgetView view;
    private WeatherListUseCase currentWeatherUseCase;
    private CityWeatherUseCase citiesUseCase;
    private WeatherSubscriber weatherListUseCase;
    private CitySubscriber cityUpdatesUseCase;
    private IntArraySubscriber weatherRemovalUseCase;
    private WeatherSubject weatherUpdatesUseCase;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private final String tag = getClass().getSimpleName();

    public LocationWidgetPresenter(WeatherListUseCase currentWeatherUseCase,
                                   CityWeatherUseCase citiesUseCase,
                                   WeatherSubscriber weatherListUseCase,
                                   CitySubscriber cityUpdatesUseCase,
                                   IntArraySubscriber weatherRemovalUseCase,
                                   WeatherSubject weatherUpdatesUseCase) {


        this.currentWeatherUseCase = currentWeatherUseCase;
        this.citiesUseCase = citiesUseCase;
        this.weatherListUseCase = weatherListUseCase;
        this.cityUpdatesUseCase = cityUpdatesUseCase;
        this.weatherRemovalUseCase = weatherRemovalUseCase;
        this.weatherUpdatesUseCase = weatherUpdatesUseCase;
    }

    /**
     * Results reach the view only if bindStreams has set it. A failed load prints the stack trace,
     * and the view gets no callback.
     */
    public void loadWeatherList() {
        addSubscription(UseCaseFactory.wrapWithParams(currentWeatherUseCase)
                .withNoParams()
                .asObservable()
                .subscribe(new rx.Observer<List<Weather>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<Weather> weathers) {
                        if (view != null) {
                            view.onWeatherListLoaded(weathers);
                        }
                    }
                }));
    }

    @Override
    public void attachView(LocationWidgetView view) {
        super.attachView(view);
    }


    /**
     * Each call creates a new CompositeSubscription. The four lambdas call the view passed in
     * directly, without the null check that loadWeatherList's observer makes.
     */
    public void bindStreams(final LocationWidgetView view) {
        this.view = view;
        subscriptions = new rx.subscriptions.CompositeSubscription();

        subscriptions.add(weatherListUseCase.observe()
                .subscribe(weather -> {
                    view.onWeatherLoaded(weather);
                }));

        // Each City emitted here is forwarded as a removal.
        subscriptions.add(cityUpdatesUseCase.observe()
                .subscribe(city -> {
                    view.onCityRemoved(city);
                }));

        subscriptions.add(weatherRemovalUseCase.observe()
                .subscribe(positions -> {
                    // The payload is an Integer[] holding the from and to positions, in that
                    // order.
                    view.onCitiesSwapped(positions);
                }));

        subscriptions.add(weatherUpdatesUseCase.observe()
                .subscribe(weather -> {
                    view.onWeatherUpdated(weather);
                }));
    }

    /**
     * Does nothing before bindStreams, when no CompositeSubscription exists yet.
     */
    public void unsubscribe() {
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
