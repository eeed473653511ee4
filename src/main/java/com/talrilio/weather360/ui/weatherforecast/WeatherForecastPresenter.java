/*
 * Drives the weather forecast screen by keeping an ordered list of per-city view models and an
 * index into it, and pushing the city list and the selected item to a WeatherForecastView.
 * loadCities replaces the whole list, the locationUseCase stream appends cities not yet listed,
 * and the unitUseCase stream and refreshSelectedCity replace existing items by city id. Mapping to
 * view models runs on the computation scheduler, and results are applied on the main thread. While
 * a view is attached, two interval timers re-render the selected city's local time and update-time
 * text, detachView stops them, and debounced preference changes reload the list.
 */
package com.talrilio.weather360.ui.weatherforecast;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.weather.CityWeatherLocalUseCase;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;
import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.mapper.WeatherListMapper;
import com.talrilio.weather360.service.Job.UpdateCheck;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.weatherforecast.model.WeatherForecastViewModel;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.relativetime.RelativeTimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeatherForecastPresenter extends BaseRxPresenter<WeatherForecastView> {

    private final WeatherListUseCase cityWeatherUseCase;
    private final CityWeatherLocalUseCase refreshWeatherUseCase;
    private final WeatherListMapper weatherMapper;
    private final UpdateCheck syncJob;
    private final RxPreferenceStoreImpl cityDataSource;
    private final PreferenceStoreImpl unitSettings;
    private final WeatherSubscriber locationUseCase;
    private final WeatherSubject unitUseCase;
    private final RelativeTimeFormatter temperatureFormatter;

    /**
     * Positions here are the indices that selectedIndex and the view use. Items are matched by
     * city id when they are added or replaced.
     */
    private List<WeatherForecastViewModel> forecastItems = new ArrayList<>();
    /**
     * This index can point past the end, for example 0 on an empty list. In that case
     * getSelectedItem returns null and nothing is rendered.
     */
    private int selectedIndex = 0;

    /**
     * The timers are kept in their own fields so that detachView can unsubscribe them by name.
     * Each attach overwrites them with new timers.
     */
    private Subscription refreshSubscription = null;
    private Subscription clockSubscription = null;

    public WeatherForecastPresenter(WeatherListUseCase cityWeatherUseCase,
                                    UpdateCheck syncJob, WeatherListMapper weatherMapper,
                                    RxPreferenceStoreImpl cityDataSource, PreferenceStoreImpl unitSettings,
                                    WeatherSubscriber locationUseCase, WeatherSubject unitUseCase,
                                    RelativeTimeFormatter temperatureFormatter,
                                    CityWeatherLocalUseCase refreshWeatherUseCase) {

        this.cityWeatherUseCase = cityWeatherUseCase;
        this.syncJob = syncJob;
        this.weatherMapper = weatherMapper;
        this.cityDataSource = cityDataSource;
        this.unitSettings = unitSettings;
        this.locationUseCase = locationUseCase;
        this.unitUseCase = unitUseCase;
        this.temperatureFormatter = temperatureFormatter;
        this.refreshWeatherUseCase = refreshWeatherUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe(refreshSubscription);
        unsubscribe(clockSubscription);
    }

    private boolean containsCity(City city) {
        for (WeatherForecastViewModel forecastItem : forecastItems) {
            // Cities are matched by id alone here, while onLocationChanged also compares names.
            if (forecastItem.getCity().id().equals(city.id())) {
                return true;
            }
        }
        return false;
    }

    private int indexOfCurrentLocation(List<WeatherForecastViewModel> cities) {
        // Falls back to 0 when the view has no selected location or no id matches. For example,
        // ids [a, b, c] with b selected give 1.
        int result = 0;
        Location loc = getView().getSelectedLocation();
        if (loc != null) {
            int index = 0;
            for (WeatherForecastViewModel model : cities) {
                if (loc.getId().equals(model.getCity().id())) {
                    return index;
                }
                index++;
            }
        }
        return result;
    }

    private void addWeatherIfAbsent(Weather weather) {
        // This check skips mapping for cities already listed. addForecastItem checks again on the
        // main thread, because another item for the same city can arrive while this one is being
        // mapped.
        if (!containsCity(weather.city())) {
            addSubscription(Observable.create((Observable.OnSubscribe<WeatherForecastViewModel>)
                    (subscriber) -> emitWeatherSingle(weather, subscriber))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::addForecastItem,
                            throwable -> timber.log.Timber.e(throwable.getMessage())));
        }
    }

    void refreshTemperature(Long numTick) {
        // Re-renders the text that temperatureFormatter builds from the selected item's
        // last-update time. It does nothing while detached or when selectedIndex is out of range.
        if (isViewAttached() && getSelectedItem() != null) {
            getView().showTemperature(temperatureFormatter.relativeTime(getSelectedItem().getLastUpdate()));
        }
    }

    void onLocationChanged(Location location) {
        int pos = 0;
        for (WeatherForecastViewModel weatherViewModel : forecastItems) {
            City city = weatherViewModel.getCity();
            // Both id and name must match. If nothing matches, selectedIndex keeps its old value
            // and the previous selection is rendered again.
            if (city.id().equals(location.getId())
                    && city.name().equals(location.getName())) {
                selectedIndex = pos;
                break;
            }
            pos++;
        }
        showSelectedCity();
    }

    void setSelectedIndex(int pos) {
        // pos is not range-checked; an out-of-range value makes showSelectedCity render nothing
        // until a valid index is set.
        selectedIndex = pos;
        showSelectedCity();
    }

    void onWeatherLoaded(Weather weather) {
        if (isViewAttached()) {
            getView().hideLoading();
        }
        updateWeather(weather);
    }

    void emitWeather(Weather weather, Subscriber<? super WeatherForecastViewModel> subscriber) {
        // The mapper works on lists, so the single weather is wrapped in a one-element list and
        // the first result is taken. This runs on the computation scheduler because the callers
        // use subscribeOn.
        WeatherForecastViewModel routeWeather = weatherMapper.map(Collections.singletonList(weather)).get(0);
        subscriber.onNext(routeWeather);
        subscriber.onCompleted();
    }

    void emitWeatherSingle(Weather weather, Subscriber<? super WeatherForecastViewModel> subscriber) {
        WeatherForecastViewModel routeWeather = weatherMapper.map(Collections.singletonList(weather)).get(0);
        subscriber.onNext(routeWeather);
        subscriber.onCompleted();
    }

    private void updateWeather(Weather weather) {
        // The mapped result replaces the item with the same city id through updateForecastItem.
        addSubscription(Observable.create((Observable.OnSubscribe<WeatherForecastViewModel>)
                (subscriber) -> emitWeather(weather, subscriber))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateForecastItem,
                        throwable -> timber.log.Timber.e(throwable.getMessage())));
    }

    void onRefreshError(Throwable throwable) {
        // This only clears the loading indicator that refreshSelectedCity showed.
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    void onClockTick(Long numTick) {
        if (isViewAttached() && getSelectedItem() != null) {
            // The selected city's time-zone offset and the clock-format setting are passed to
            // TimeUtils.formatOffsetTime, and the result is shown as the local time.
            getView().showLocalTime(TimeUtils.formatOffsetTime(
                    getSelectedItem().getCity().timeZoneOffset(), unitSettings.getClockFormat()));
        }
    }

    void onCitiesLoaded(List<WeatherForecastViewModel> weatherList) {
        // The list is stored as delivered, replacing every item that was added or updated before.
        forecastItems = weatherList;
        if (isViewAttached()) {
            // The selection is recomputed only while a view is attached, because it reads the
            // view's selected location. Otherwise the old index is kept and may now be out of
            // range.
            selectedIndex = indexOfCurrentLocation(weatherList);
            showCityList();
            showSelectedCity();
        }
    }

    void startSync(final Subscriber<? super Boolean> s) {
        // The subscriber receives no events, so subscribing only serves to run checkUpdate on the
        // io scheduler chosen in attachView.
        syncJob.checkUpdate();
    }

    /**
     * The flag is a one-element array so the lambda can change it. The first emission is skipped
     * because onViewAttached has already loaded the cities.
     */
    void onInitialLoadDone(final boolean[] isFirstTime, Boolean aBoolean) {
        if (!isFirstTime[0]) {
            loadCities();
        }
        isFirstTime[0] = false;
    }

    @Override
    public void attachView(final WeatherForecastView view) {
        super.attachView(view);

        // subscribeOn(Schedulers.io()) moves checkUpdate off the calling thread.
        addSubscription(Observable.<Boolean>create(this::startSync)
                .subscribeOn(Schedulers.io())
                .subscribe());

        //add the weather of cities that are not in the list yet
        addSubscription(locationUseCase.observe()
                .subscribe(this::addWeatherIfAbsent));
        //update the items of cities whose weather changed
        addSubscription(unitUseCase.observe()
                .subscribe(this::updateWeather));

        startRefreshTimer();
        startClockTimer();
        // This renders at once if items are already loaded, for example when a retained presenter
        // is attached to a new view.
        showSelectedCity();
    }

    @Override
    protected void onViewAttached(WeatherForecastView view) {
        super.onViewAttached(view);

        loadCities();

        // Each onViewAttached call gets a fresh flag, so each attach skips its own first emission.
        final boolean[] isFirstTime = new boolean[]{true};

        //reload the cities when the preferences change, skipping the first emission
        addSubscription(cityDataSource.getMeasurementUnit()
                .asObservable()
                .mergeWith(cityDataSource.getClockFormat().asObservable())
                .debounce(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((isInitialLoadDone) -> onInitialLoadDone(isFirstTime, isInitialLoadDone)));
    }

    private void startRefreshTimer() {
        // Ticks every 20 seconds on the io scheduler and is handed to the main thread, where the
        // update-time text is re-rendered.
        refreshSubscription = Observable.interval(20L, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> refreshTemperature(aLong),
                        throwable -> timber.log.Timber.e(throwable.getMessage()));
    }

    private void startClockTimer() {
        // With no scheduler given, RxJava's interval ticks on the computation scheduler. Because
        // of the 10-second period, the shown local time can lag by up to 10 seconds.
        clockSubscription = Observable.interval(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onClockTick(aLong),
                        throwable -> timber.log.Timber.e(throwable.getMessage()));
    }

    void addForecastItem(WeatherForecastViewModel mapWeather) {
        if (!containsCity(mapWeather.getCity())) {
            // Appending at the end keeps every existing index, including selectedIndex, pointing
            // at the same item. Only the list is re-rendered, not the selected item.
            forecastItems.add(mapWeather);
            showCityList();
        }
    }

    private void showCityList() {
        // The list is built in forecastItems order, so list positions in the view match indices
        // here.
        getView().showCities(getCities());
    }

    private void showSelectedCity() {
        WeatherForecastViewModel viewModel = getSelectedItem();
        // Nothing is rendered when the index is out of range or no view is attached.
        if (viewModel != null && isViewAttached()) {
            getView().showForecastItem(viewModel);
            getView().setSelectedIndex(selectedIndex);
            getView().showLocalTime(TimeUtils.formatOffsetTime(
                    viewModel.getCity().timeZoneOffset(), unitSettings.getClockFormat()));
            getView().showTemperature(temperatureFormatter.relativeTime(viewModel.getLastUpdate()));
        }
    }

    private List<City> getCities() {
        List<City> result = new ArrayList<>();
        for (WeatherForecastViewModel item : forecastItems) {
            result.add(item.getCity());
        }
        return result;
    }

    @Nullable
    private WeatherForecastViewModel getSelectedItem() {
        WeatherForecastViewModel selected = null;
        try {
            // An out-of-range index, such as 0 on an empty list, throws here, and the exception is
            // swallowed so the method returns null.
            selected = forecastItems.get(selectedIndex);
        } catch (Exception e) {
            /*Ignore*/
        }
        return selected;
    }

    void loadCities() {
        // map(weatherMapper) turns the loaded weather list into view models before onCitiesLoaded
        // replaces forecastItems. On failure only a log entry is written, and the current list
        // stays.
        addSubscription(UseCaseFactory.wrapWithParams(cityWeatherUseCase)
                .withNoParams()
                .map(weatherMapper)
                .subscribe(this::onCitiesLoaded,
                        throwable -> timber.log.Timber.e(throwable.getMessage())));
    }

    /**
     * Does nothing on a null or empty list, or when selectedIndex is out of range. Otherwise it
     * fetches fresh weather for the city at selectedIndex (the refresh button's action) and
     * passes the resulting weather to onWeatherLoaded.
     */
    void refreshSelectedCity() {
        if (forecastItems == null || forecastItems.isEmpty()) return;
        WeatherForecastViewModel selected = getSelectedItem();
        if (selected == null) return;
        if (isViewAttached()) {
            // The indicator is cleared by onWeatherLoaded on success or by onRefreshError on
            // failure.
            getView().showLoading();
        }
        addSubscription(UseCaseFactory.wrapWithParams(refreshWeatherUseCase)
                .withParams(selected.getCity())
                .asObservable()
                .subscribe(this::onWeatherLoaded,
                        this::onRefreshError));
    }

    void updateForecastItem(WeatherForecastViewModel viewModel) {
        int pos = 0;
        for (WeatherForecastViewModel weatherViewModel : forecastItems) {
            // Only the first item with the same city id is replaced, and an unknown city is not
            // added. The selected item is still re-rendered in case it was the one replaced.
            if (weatherViewModel.getCity().id().equals(viewModel.getCity().id())) {
                forecastItems.set(pos, viewModel);
                break;
            }
            pos++;
        }
        if (isViewAttached()) {
            showSelectedCity();
        }
    }
}
