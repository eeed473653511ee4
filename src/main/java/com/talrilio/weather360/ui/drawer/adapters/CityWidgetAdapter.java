/*
 * Feeds a RecyclerView with one item per city weather entry and fetches each item's weather icon
 * asynchronously. onCreateViewHolder inflates the item layout. bindCity fills the text fields at
 * once and starts an Rx chain whose result a WeatherIconAction loads into the icon. Each icon
 * subscription is held both in the shared composite and on its holder, so rebinding a holder first
 * cancels its old request, and unsubscribe cancels all of them. Clicks reach the listener set
 * through setOnCityClickListener.
 */
package com.talrilio.weather360.ui.drawer.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.repository.city.FavoriteCityUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.ui.drawer.views.LocationWidget;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;

import rx.functions.Func1;
import rx.Subscription;

/**
 * Adapter class for city widget view holder
 */
public class CityWidgetAdapter extends RecyclerView.Adapter {
    private final String degreeSymbol = "\u00B0";
    private String upArrow = "\u25B2";
    private String downArrow = "\u25BC";
    private ArrayList<CityWeather> cities;
    private LocationWidget.CityClickListener onCityClickListener;
    private WeatherIconUseCase weatherIconResolver;
    private PreferenceStoreImpl preferences;
    private FavoriteCityUseCase weatherUseCase;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public CityWidgetAdapter(ArrayList<CityWeather> cities, WeatherIconUseCase weatherIconResolver,
                             PreferenceStoreImpl preferences, FavoriteCityUseCase weatherUseCase) {
        this.cities = cities;
        this.weatherIconResolver = weatherIconResolver;
        this.preferences = preferences;
        this.weatherUseCase = weatherUseCase;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Reads the feels-like preference on each call, so a changed setting shows at the next bind.
     * True picks the feels-like text; false picks the current temperature.
     */
    private String pickTemperature(CityWeather city) {
        Boolean isFeelsLike = preferences.getFeelTemp();
        return isFeelsLike ? city.getFeelsLikeTemp() : city.getCurrentTemp();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_city_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCity((ItemViewHolder) holder, position);
    }

    public void bindCity(ItemViewHolder holder, final int position) {
        // A recycled holder may still have a pending request from its previous city. Removing that
        // request from the composite also unsubscribes it, so a late icon for the old city is not
        // loaded over this one.
        if(holder.iconSubscription != null) {
            subscriptions.remove(holder.iconSubscription);
            holder.iconSubscription = null;
        }
        // Icons are requested only when the entry has current weather. The text fields below are
        // set either way.
        if(cities != null && cities.size() > 0 && cities.get(position).getCurrentWeather() != null) {

            // The favorite-city use case first emits a Boolean for this city. flatMap passes that
            // Boolean, together with the city's current status, to WeatherStatus.create and
            // switches to the icon resolver's String stream. Because only position is captured,
            // the list is read again when the Boolean arrives.
            Subscription subscription = weatherUseCase.executeWithTransform(cities.get(position).getCity()).flatMap(new Func1<Boolean, rx.Observable<String>>() {
                        @Override
                        public rx.Observable<String> call(Boolean isMetric) {
                            return weatherIconResolver.executeWithTransform(WeatherStatus.create(cities.get(position).getCurrentWeather().weatherStatus(),
                                    isMetric));
                        }
                    }).subscribe(WeatherIconAction.create(holder), ErrorLogAction.getInstance());
            // Stored in the composite for bulk cancellation and on the holder for the per-holder
            // cancel above.
            subscriptions.add(subscription);
            holder.iconSubscription = subscription;

        }

        holder.cityName.setText(cities.get(position).getCity().name());
        holder.cityCondition.setText(cities.get(position).getWeatherCondition());
        String temperature = pickTemperature(cities.get(position));
        holder.cityCurrentTemp.setText(temperature);
        holder.cityMinTemp.setText(cities.get(position).getMinTemp());
        holder.cityMaxTemp.setText(cities.get(position).getMaxTemp());
    }

    public void setOnCityClickListener(LocationWidget.CityClickListener listener) {
        onCityClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createItemViewHolder(parent, i);
    }

    public void clearListener() {
        this.onCityClickListener = null;
    }

    /**
     * Cancels every pending icon request. The composite is then set to null, so bindCity must not
     * run after this call.
     */
    public void unsubscribe() {
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nav_city_weather_icon)
        public AppCompatImageView weatherIcon;

        @BindView(R.id.nav_city_name)
        public AppCompatTextView cityName;

        @BindView(R.id.nav_city_condition)
        public AppCompatTextView cityCondition;

        @BindView(R.id.nav_city_curr_temp)
        public AppCompatTextView cityCurrentTemp;

        @BindView(R.id.nav_city_min_temp)
        public AppCompatTextView cityMinTemp;

        @BindView(R.id.nav_city_max_temp)
        public AppCompatTextView cityMaxTemp;

        Subscription iconSubscription;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.city_widget_root_layout)
        void onClick() {
            // getAdapterPosition returns NO_POSITION while the item is being removed or its layout
            // is pending. Such clicks are ignored, as are clicks when no listener is set.
            int pos = getAdapterPosition();
            if(pos == RecyclerView.NO_POSITION)
                return;
            if(onCityClickListener != null)
                onCityClickListener.onCityClick(cities.get(pos));
        }

    }

}
