/*
 * Draws one card per Location, showing its name, temperature, weather-based header and body
 * colors, an icon, and a mark on the selected card. The constructor subscribes to the measurement
 * unit setting, which updates the fahrenheit flag used by later binds. setLocations swaps in the
 * list and moves the selection to the city id saved in RxPreferences. Tapping a card saves its id
 * there, notifies the listener and redraws every card.
 */
package com.talrilio.weather360.ui.configs.selectlocation;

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

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.ui.configs.model.Location;
import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

public class WidgetLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read only during binding, so a unit change appears on a card the next time that card is
     * bound.
     */
    private boolean fahrenheit;
    /**
     * Starts empty so getItemCount returns 0 before setLocations is called. After that it is the
     * caller's list itself, not a copy.
     */
    private List<Location> locations;
    private OnLocationSelectedListener listener;

    private StatusLightColorUseCase headerColors;
    private StatusDarkColorUseCase bodyColors;
    private WeatherIconUseCase weatherIcons;

    private final RxPreferences settings;

    /**
     * Defaults to 0, so the first card carries the mark until a saved id matches or a card is
     * tapped. setLocations keeps the old value when no id matches.
     */
    private int selectedPosition;
    private Subscription subscription;

    public WidgetLocationAdapter(StatusLightColorUseCase headerColors,
                                 StatusDarkColorUseCase bodyColors,
                                 WeatherIconUseCase weatherIcons, RxPreferences rxPreferences) {
        this.headerColors = headerColors;
        this.bodyColors = bodyColors;
        this.weatherIcons = weatherIcons;
        settings = rxPreferences;
        locations = new ArrayList<>(0);
        // Follows the measurement unit setting; failures are only logged
        subscription = settings.getMeasurementUnit().asObservable().subscribe(this::setFahrenheit,
                throwable -> timber.log.Timber.e(throwable.getMessage()));
    }

    private void selectSavedLocation() {
        // A null or unmatched saved id leaves selectedPosition and the display unchanged. The
        // first matching id wins.
        String savedLocation = settings.getNotificationCity().get();
        for (int i = 0; i < locations.size(); i++) {
            if (locations.get(i).getId().equals(savedLocation)) {
                selectedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    // Number of location cards.
    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLocationCard((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_card, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindLocationCard(final ItemViewHolder holder, int position) {
        // Both branches set the visibility because holders are recycled and may still show a
        // previous card's mark.
        if (position == selectedPosition) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        Location location = locations.get(position);
        WeatherCondition weatherCondition = location.getWeatherCondition();
        holder.cityName.setText(location.getName());
        // This runs even when weatherCondition is null, so a recycled holder stops loading the
        // previous card's icon.
        if (holder.iconSubscription != null) {
            holder.iconSubscription.unsubscribe();
        }
        // When the condition is null, only the name and the mark are refreshed. The temperature,
        // colors and icon keep whatever an earlier bind left on this holder.
        if (weatherCondition != null) {
            // temp must be an integer string such as "21", or Integer.valueOf throws
            // NumberFormatException. The stored value is treated as Celsius and is converted only
            // when fahrenheit is set.
            int tempAsInt = Integer.valueOf(location.getTemp());
            if (fahrenheit) {
                tempAsInt = UnitFormatter.celsiusToFahrenheit(tempAsInt);
            }
            holder.temp.setText(String.format(Locale.getDefault(), "%d°", tempAsInt));
            WeatherStatus weatherStatus = WeatherStatus.create(weatherCondition, false);
            // The use case returns a color string, which Color.parseColor must accept, such as
            // "#RRGGBB". Otherwise parseColor throws IllegalArgumentException.
            int headerColor = Color.parseColor(headerColors.colorFor(weatherStatus));
            holder.header.setBackgroundColor(headerColor);

            int bodyColor = Color.parseColor(bodyColors.colorFor(weatherStatus));
            holder.viewBody.setBackgroundColor(bodyColor);

            // The icon path arrives asynchronously on each bind. A rebind of this holder cancels
            // the previous lookup.
            holder.iconSubscription = UseCaseFactory.wrapWithParams(weatherIcons)
                    .withParams(weatherStatus)
                    .asObservable()
                    .subscribe(new rx.Observer() {
                               @Override
                               public void onCompleted() {
                                   Log.d("GifHeaderParser", "onCompleted() called");
                               }

                               public void loadIcon(String path) {
                                   com.bumptech.glide.Glide.with(holder.imageViewWeatherIcon.getContext())
                                           .load(path)
                                           .into(holder.imageViewWeatherIcon);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                               }

                               @Override
                               public void onNext(Object o) {
                                   // Each emitted value is taken as an image path and loaded into
                                   // this holder's icon view with Glide.
                                   loadIcon((String) o);
                               }
                           }

                    );
        }
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        this.listener = listener;
        // Clearing the listener, as SelectLocationFragment does in onPause, also ends the
        // unit-setting subscription opened in the constructor.
        if (listener == null && subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Logs a failure of the unit setting stream; ErrorLogAction hands its errors here.
     */
    static void logUnitError(Throwable throwable) {
        timber.log.Timber.e(throwable.getMessage());
    }

    void setFahrenheit(Boolean fahrenheit) {
        this.fahrenheit = fahrenheit;
    }

    /**
     * Stores the list by reference and updates the selection, but notifies only when a saved id
     * matches. Callers such as showLocations therefore notify afterwards.
     */
    public void setLocations(List<Location> list) {
        locations = list;
        selectSavedLocation();
    }

    interface OnLocationSelectedListener {
        void onLocationSelected();
    }

    /**
     * An inner class rather than a static one, so click handling can update the adapter's
     * selectedPosition and read its locations, settings and listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.config_card_textView_city)
        TextView cityName;

        @BindView(R.id.config_card_textView_temp)
        TextView temp;

        @BindView(R.id.config_card_imageView_weather_icon)
        ImageView imageViewWeatherIcon;

        @BindView(R.id.config_card_textViews_container)
        View header;

        @BindView(R.id.config_card_container)
        View viewBody;

        @BindView(R.id.selected_mark)
        ImageView selectedMark;

        /**
         * Holds the icon lookup started by the latest bind, so that bindLocationCard can
         * unsubscribe it before rebinding.
         */
        Subscription iconSubscription;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.config_card_container)
        public void onCardClicked(@SuppressWarnings("unused") View v) {
            Log.d("GifHeaderParser", "onCardClicked() called");
            // NO_POSITION means the holder is no longer tied to an item, so the click is ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = adapterPosition;

            // The id is saved in settings before the listener runs and before the cards are
            // redrawn.
            settings.getNotificationCity().set(locations.get(adapterPosition).getId());
            if (listener != null) {
                listener.onLocationSelected();
            }
            // A full refresh is needed because both the previously selected card and the newly
            // selected card must update their marks.
            WidgetLocationAdapter.this.notifyDataSetChanged();
        }
    }
}
