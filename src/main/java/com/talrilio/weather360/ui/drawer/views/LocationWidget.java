/*
 * A horizontally scrolling RecyclerView that holds a list of CityWeather items, mirrors every
 * change to its adapter, and shows the first city's name in an optional text view. On construction
 * it injects its dependencies, builds the adapter over the cities list, binds the presenter's
 * streams and loads the full weather list. After that, the presenter drives all changes through
 * the LocationWidgetView callbacks: whole-list loads, per-city updates, removals and moves.
 * stopUpdates ends both the presenter's and the adapter's subscriptions.
 */
package com.talrilio.weather360.ui.drawer.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.city.FavoriteCityUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.ui.drawer.adapters.CityWidgetAdapter;
import com.talrilio.weather360.ui.drawer.adapters.ItemSpacingDecoration;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Horizontal list in the drawer that shows the cities and their weather
 */
public class LocationWidget extends RecyclerView implements LocationWidgetView {


    public interface CityClickListener {
        void onCityClick(CityWeather cityWeather);
    }

    LocationWidgetPresenter presenter;


    /**
     * Handed to the adapter in init. Every change to it here is followed by the matching adapter
     * notify call, so row positions stay in step.
     */
    private ArrayList<CityWeather> cities;
    private CityWidgetAdapter adapter;
    private AppCompatTextView currentLocationTextView;

    WeatherIconUseCase locationStore;

    WeatherViewModelMapper locationMapper;

    PreferenceStoreImpl cityDataStore;

    RxPreferenceStoreImpl locationDataStore;

    FavoriteCityUseCase cityUseCase;

    public LocationWidget(Context context) {
        super(context);
        init(context);
    }

    public LocationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The label follows whichever city is now at index 0, for example after a removal or a move.
     * An empty list leaves the label unchanged.
     */
    private void updateCurrentLocation() {
        if (cities != null && cities.size() > 0) {
            setCurrentLocation(cities.get(0).city().name());
        }
    }

    private void init(Context context) {
        // Must come first, because the adapter and presenter calls below read fields that are null
        // until this injection runs.
        WeatherApplication.getComponent(context).plus(new LocationWidgetModule()).inject(this);
        cities = new ArrayList<>();

        setHasFixedSize(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new ItemSpacingDecoration(
                context.getResources().getDimensionPixelSize(R.dimen.nav_padding)));

        adapter = new CityWidgetAdapter(cities, locationStore, cityDataStore, cityUseCase);
        setAdapter(adapter);

        // Streams are bound before reload so the presenter already holds this view when the list
        // result arrives. loadWeatherList drops results while its view is null.
        presenter.bindStreams(this);
        reload();
    }


    /**
     * Linear search returning the first index whose city id matches, or -1. cityId must not be
     * null, because equals is called on it.
     */
    private int indexOfCity(String cityId) {
        for (int i = 0; i < cities.size(); i++) {
            if (cityId.equals(cities.get(i).city().id()))
                return i;
        }
        return -1;
    }

    public void reload() {
        clearCities();
        presenter.loadWeatherList();
    }

    public void clearCities() {
        cities.clear();
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.clearListener();
    }

    public void stopUpdates() {
        presenter.unsubscribe();
        adapter.unsubscribe();
    }

    @Override
    public void onCityRemoved(City city) {
        // Only the first entry with this id is removed. An unknown id changes nothing, not even
        // the label.
        int removedIndex = indexOfCity(city.id());
        if (removedIndex != -1) {
            cities.remove(removedIndex);
            adapter.notifyItemRemoved(removedIndex);
            updateCurrentLocation();
        }

    }

    @Override
    public void onWeatherLoaded(Weather weather) {
        // Replaces or appends the city's row. Only a city marked auto-located also replaces the
        // current-location label.
        onWeatherUpdated(weather);
        if (weather.city().isAutoLocated()) {
            setCurrentLocation(weather.city().name());
        }
    }

    @Override
    public void onWeatherListLoaded(List<Weather> weathers) {
        // Appends rather than replaces, so callers clear first, as reload does. A single full
        // notify then redraws every row.
        for (Weather weather : weathers) {
            cities.add(locationMapper.call(weather));
        }

        adapter.notifyDataSetChanged();
        updateCurrentLocation();
    }

    @Override
    public void onCitiesSwapped(Integer[] position) {
        int fromPosition = position[0];
        int toPosition = position[1];

        // Moves one item by adjacent swaps so the cities in between shift by one place, matching
        // notifyItemMoved. For example, moving from 1 to 3 on [A,B,C,D] swaps 1/2, then 2/3,
        // giving [A,C,D,B]. When from equals to, neither loop runs.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(cities, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(cities, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        updateCurrentLocation();
    }

    @Override
    public void onWeatherUpdated(Weather weather) {
        // Replaces the first row with the same city id in place. A city not yet listed is
        // appended, and its position is the new last index.
        for (int i = 0; i < cities.size(); i++) {
            if (weather.city().id().equals(cities.get(i).city().id())) {
                cities.set(i, locationMapper.call(weather));
                adapter.notifyItemChanged(i);
                return;
            }
        }
        cities.add(locationMapper.call(weather));
        adapter.notifyItemInserted(cities.size() - 1);
    }

    public void setCityClickListener(CityClickListener listener) {
        adapter.setOnCityClickListener(listener);
    }

    /**
     * Does nothing until setCurrentLocationTextView has supplied a view.
     */
    public void setCurrentLocation(String location) {
        if (currentLocationTextView != null)
            currentLocationTextView.setText(location);
    }

    public void setCurrentLocationTextView(AppCompatTextView textView) {
        currentLocationTextView = textView;
    }
}
