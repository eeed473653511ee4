/*
 * Shows the saved locations as weather cards in a RecyclerView and marks the one the widget uses.
 * At construction it subscribes to the measurement-unit preference, which sets useFahrenheit
 * through SetFlagAction. setLocations replaces the list and subscribes to the widget's stored
 * info, and selectCity matches that info's city id to choose selectedPosition. Binding colours
 * each card from its weather status and loads its icon with Glide; a click moves the selection and
 * notifies the listener. setWidgetId must come before setLocations, because the info lookup reads
 * widgetId at that moment.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.ui.configs.model.Location;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

public class HomeWidgetLocationAdapter extends RecyclerView.Adapter {

    private final RxPreferences locationRepository;
    private List<Location> locations;
    private WeatherIconUseCase weatherIconLoader;
    /**
     * Written by the unit-preference subscription and read only while binding, so a change shows
     * on cards bound after it.
     */
    private boolean useFahrenheit;
    private StatusDarkColorUseCase bodyColors;
    private StatusLightColorUseCase headerColors;
    private OnLocationSelectedListener listener;
    private Subscription subscription;
    private Subscription widgetInfoSubscription;
    /**
     * Index in locations of the card showing the mark. It starts at 0, so the first card is marked
     * until the stored city or a click picks another.
     */
    private int selectedPosition;
    private int widgetId;

    public HomeWidgetLocationAdapter(StatusLightColorUseCase headerColors,
                                     StatusDarkColorUseCase bodyColors,
                                     WeatherIconUseCase weatherIconLoader,
                                     RxPreferences locationRepository) {
        this.headerColors = headerColors;
        this.bodyColors = bodyColors;
        this.weatherIconLoader = weatherIconLoader;
        this.locationRepository = locationRepository;
        // Starts empty so getItemCount returns 0 before setLocations is called.
        locations = new ArrayList<>(0);

        subscription = locationRepository.getMeasurementUnit().asObservable().subscribe(SetFlagAction.create(this), LogErrorAction.getInstance());
    }

    static void logWidgetInfoError(Throwable e1) {
        timber.log.Timber.e(e1.getMessage());
    }

    private void loadLocations() {
        // An earlier info subscription is cancelled first, so only the latest setLocations call
        // can move the selection.
        if (widgetInfoSubscription != null && !widgetInfoSubscription.isUnsubscribed()) {
            widgetInfoSubscription.unsubscribe();
        }
        widgetInfoSubscription = locationRepository.getWidgetInfo(widgetId).asObservable().subscribe(SelectCityAction.create(this), ErrorLoggingAction.getInstance());
    }

    /**
     * LogErrorAction calls this when the measurement-unit stream fails; only the message is
     * logged.
     */
    static void logUnitError(Throwable e1) {
        timber.log.Timber.e(e1.getMessage());
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.location_card, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindViewHolder(itemViewHolder, position);
    }

    void selectCity(WidgetInfo info) {
        String id = info.getCity().getId();
        // A linear search by id: the first location whose id equals the stored city's id becomes
        // selected. For example, ids [a, b, c] with stored b give selectedPosition 1. With no
        // match, the selection and display stay as they were.
        for (int i = 0; i < locations.size(); i++) {
            Location location = locations.get(i);
            if (location.getId().equals(id)) {
                selectedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void bindViewHolder(final ItemViewHolder holder, int position) {
        // Holders are reused, so each bind must set the mark explicitly: it is shown for
        // selectedPosition and hidden for every other position.
        if (position == selectedPosition) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        Location location = locations.get(position);
        WeatherCondition condition = location.getWeatherCondition();
        holder.cityName.setText(location.getName());
        // A reused holder may still have a lookup running for its previous location; cancelling it
        // keeps that late result from loading into this card's image.
        if (holder.iconSubscription != null) {
            holder.iconSubscription.unsubscribe();
        }
        if (condition != null) {
            // The stored temperature is parsed to an int and passed through celsiusToFahrenheit
            // only when useFahrenheit is set, then formatted with a degree sign. For example, "20"
            // shows as 20° when Fahrenheit is off.
            int temp = Integer.valueOf(location.getTemp());
            holder.temp.setText(String.format(
                    Locale.getDefault(),
                    "%d\u00b0",
                    useFahrenheit ? UnitFormatter.celsiusToFahrenheit(temp) : temp));

            // One status drives the header colour, body colour and icon, so all three follow the
            // same condition; Color.parseColor must accept the strings the colour use cases
            // return.
            WeatherStatus status = WeatherStatus.create(condition, false);
            holder.header.setBackgroundColor(Color.parseColor(headerColors.colorFor(status)));
            holder.viewBody.setBackgroundColor(Color.parseColor(bodyColors.colorFor(status)));
            // Each bind starts its own icon lookup for the status; a rebind of this holder
            // cancels the previous one.
            holder.iconSubscription = UseCaseFactory.wrapWithParams(weatherIconLoader)
                    .withParams(status).asObservable()
                    .subscribe(new rx.Observer<String>() {
                        @Override
                        public void onCompleted() {
                            Log.d("GifHeaderParser", "onCompleted() called");
                        }

                        @Override
                        public void onError(Throwable e1) {
                            e1.printStackTrace();
                        }

                        @Override
                        public void onNext(String url) {
                            loadIcon(url);
                        }

                        private void loadIcon(String url) {
                            // Glide is tied to the image view's context, so the request follows
                            // that context's lifecycle.
                            Glide.with(holder.imageViewWeatherIcon.getContext())
                                    .load(url)
                                    .into(holder.imageViewWeatherIcon);
                        }
                    });

        }
    }

    /**
     * Passing null also ends the measurement-unit and widget-info subscriptions; setting a listener
     * again does not restart them.
     */
    public void setListener(OnLocationSelectedListener listener) {
        this.listener = listener;
        if (listener == null) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            if (widgetInfoSubscription != null && !widgetInfoSubscription.isUnsubscribed()) {
                widgetInfoSubscription.unsubscribe();
            }
        }
    }

    void setUseFahrenheit(Boolean flag) {
        useFahrenheit = flag;
    }

    public void setLocations(List<Location> locations) {
        // The list is kept by reference, not copied, and the stored-info lookup restarts for the
        // current widgetId. Notifying the RecyclerView is left to the caller.
        this.locations = locations;
        loadLocations();
    }

    public void setWidgetId(int id) {
        this.widgetId = id;
    }

    interface OnLocationSelectedListener {
        void onLocationSelected(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.config_card_container)
        View viewBody;

        @BindView(R.id.config_card_textView_city)
        TextView cityName;

        @BindView(R.id.config_card_textViews_container)
        View header;

        @BindView(R.id.config_card_textView_temp)
        TextView temp;

        @BindView(R.id.config_card_imageView_weather_icon)
        ImageView imageViewWeatherIcon;

        @BindView(R.id.selected_mark)
        ImageView selectedMark;

        Subscription iconSubscription;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.config_card_container)
        public void onCardClicked(View view) {
            Log.d("GifHeaderParser", "onCardClicked() called");
            // A holder that is being removed or is not yet laid out reports NO_POSITION, and its
            // clicks are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection changes before the listener runs and the whole list is redrawn
            // afterwards, so the old mark disappears and the new one appears in one pass.
            selectedPosition = getAdapterPosition();
            if (listener != null) {
                listener.onLocationSelected(selectedPosition);
            }
            HomeWidgetLocationAdapter.this.notifyDataSetChanged();
        }

    }

}
