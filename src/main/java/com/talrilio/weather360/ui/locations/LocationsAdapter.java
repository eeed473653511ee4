/*
 * Backs a RecyclerView of saved locations with an in-memory list of LocationViewBase items, which
 * callers fill, replace and remove through the public methods; those methods change only the list
 * and leave adapter notification to the caller. Binding fills a recycled LocationHolder in one of
 * two states: with no current condition it shows a progress bar, gray colors and hidden details,
 * and with a condition it shows temperatures, local time, status-based colors and an icon. The
 * icon URL comes from a use-case subscription, and all of these subscriptions sit in one
 * CompositeSubscription so unsubscribe can cancel whatever is still pending.
 */
package com.talrilio.weather360.ui.locations;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.model.WeatherCurrentCondition;
import com.talrilio.weather360.ui.base.ActivityNavigator;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.locations.model.LocationViewBase;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LocationsAdapter extends RecyclerView.Adapter<LocationHolder> {
  private static String degreeSymbol = "\u00b0";
  private List<LocationViewBase> locations = new ArrayList<>();

  StatusDarkColorUseCase backgroundColorProvider;
  StatusLightColorUseCase headerColorProvider;
  WeatherIconUseCase weatherIconProvider;

  PreferenceStore settings;

  private Context context;

  private CompositeSubscription subscriptions;
  private boolean fahrenheit;

  public LocationsAdapter(Context context, StatusLightColorUseCase headerColor,
      StatusDarkColorUseCase backgroundColor, WeatherIconUseCase weatherIcon, PreferenceStore preferences) {

    this.settings = preferences;
    // The application context keeps the adapter from holding an activity, and Glide loads in
    // loadConditionImage are tied to this context too.
    this.context = context.getApplicationContext();
    this.headerColorProvider = headerColor;
    this.backgroundColorProvider = backgroundColor;
    this.weatherIconProvider = weatherIcon;
    subscriptions = new CompositeSubscription();
  }

  private void hideDetails(LocationHolder holder) {
    holder.feelsLikeLabel.setVisibility(View.GONE);
    holder.timeLabel.setVisibility(View.GONE);
    holder.temp.setVisibility(View.GONE);
    holder.condition.setVisibility(View.GONE);
    holder.feelsLike.setVisibility(View.GONE);
    holder.localTime.setVisibility(View.GONE);
  }

  // When left >= right the range wraps around, so the time is inside it if it lies outside [right, left].
  private boolean isInTimeRange(long current, long left, long right) {
    boolean isInRange = false;
    // Endpoints are excluded in both branches. Example with left 360 and right 1200: 720 is inside
    // and 360 is not; with left 1200 and right 360, 100 is inside because 100 < 360, while 700 is
    // outside.
    if (left < right) {
      isInRange = !(current <= left || current >= right);
    } else {
      isInRange = current < right || current > left;
    }
    return isInRange;
  }

  private void showDetails(LocationHolder holder) {
    holder.feelsLikeLabel.setVisibility(View.VISIBLE);
    holder.timeLabel.setVisibility(View.VISIBLE);
    holder.temp.setVisibility(View.VISIBLE);
    holder.condition.setVisibility(View.VISIBLE);
    holder.feelsLike.setVisibility(View.VISIBLE);
    holder.localTime.setVisibility(View.VISIBLE);
  }

  private Location toLocation(LocationViewBase location) {
    return Location.create(location.getId(), location.getName(), location.getStateName(),
        location.getLongitude(), location.getLatitude(), location.getCurrentCondition(),
        location.getTimeZoneOffset(),
        location.isAutoLocated());
  }

  @Override public int getItemCount() {
    return locations.size();
  }

  /**
   * Returns the position the item had before removal, or -1 if it was not in the list, so the
   * caller can pass it to a removal notification.
   */
  public int removeLocation(LocationViewBase location) {
    int position = locations.indexOf(location);
    locations.remove(location);
    return position;
  }

  /**
   * Keeps the item at the same position; when oldItem is absent the list is untouched and -1 is
   * returned.
   */
  public int replaceLocation(LocationViewBase oldItem, LocationViewBase newItem) {
    int index = locations.indexOf(oldItem);
    if (index >= 0) {
      locations.remove(index);
      locations.add(index, newItem);
    }
    return index;
  }

  public LocationHolder createHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_locations_item, parent, false);
    return new LocationHolder(view);
  }

  @Override public void onBindViewHolder(LocationHolder holder, int position) {
    bindLocation(holder, position);
  }

  /**
   * Holders are recycled, so every branch below resets the click listener, colors and visibility
   * rather than relying on what a previous binding left.
   */
  public void bindLocation(LocationHolder holder, int position) {
    boolean isDayTime = false;
    final LocationViewBase location = locations.get(position);
    WeatherCurrentCondition condition = location.getCurrentCondition();

    // In RxJava 1, removing from a CompositeSubscription also unsubscribes, so an icon still
    // loading for this holder's previous location cannot land in the rebound view.
    if (holder.iconSubscription != null) {
      subscriptions.remove(holder.iconSubscription);
      holder.iconSubscription = null;
    }

    holder.name.setText(location.getName());

    if (condition != null) {
      // The click listener is set only once the condition has loaded, so a location still loading
      // cannot be opened.
      holder.mainContainer.setOnClickListener(v -> onLocationClick(location, v));

      holder.progressBar.setVisibility(View.GONE);
      showDetails(holder);

      holder.localTime.setText(
          TimeUtils.formatOffsetTime(location.getTimeZoneOffset(), settings.getClockFormat()));

      holder.temp.setText(condition.getTemp());
      holder.feelsLike.setText(condition.getFeelsLike());

      if (condition.getWeatherStatus() != null) {

        // The location's current local time, from its time-zone offset, is tested against its
        // sunrise and sunset to choose the day or night variant of the status.
        long currentTime = TimeUtils.timeInMinutesOffset(location.getTimeZoneOffset());
        isDayTime = isInTimeRange(currentTime, location.getSunRise(), location.getSunDown());

        WeatherStatus status = WeatherStatus.create(condition.getWeatherStatus(), isDayTime);

        // Color.parseColor throws IllegalArgumentException if a use case returns a string it
        // cannot parse.
        holder.mainContainer.setBackgroundColor(
            Color.parseColor(backgroundColorProvider.colorFor(status)));
        holder.header.setBackgroundColor(
            Color.parseColor(headerColorProvider.colorFor(status)));

        Subscription subscription = UseCaseFactory.wrapWithParams(weatherIconProvider).withParams(status)
            .asObservable().subscribe(
                url -> {
                  loadConditionImage(holder, url);
                });

        // The subscription is kept both in the composite, for unsubscribe, and on the holder, so
        // the next bind of this holder can cancel it.
        subscriptions.add(subscription);
        holder.iconSubscription = subscription;
      } else {
        // With a condition but no status there is no icon to load, so the gray theme is used and
        // the condition image is hidden.
        holder.mainContainer.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
        holder.header.setBackgroundColor(context.getResources().getColor(R.color.darker_gray));
        holder.condition.setVisibility(View.GONE);
      }
    } else {
      // Loading state: clicks are disabled and the spinner replaces the detail views.
      holder.mainContainer.setOnClickListener(null);
      holder.progressBar.setVisibility(View.VISIBLE);
      holder.mainContainer.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
      holder.header.setBackgroundColor(context.getResources().getColor(R.color.darker_gray));
      hideDetails(holder);
    }
  }

  void loadConditionImage(LocationHolder holder, String iconUrl) {
    Glide.with(context).load(iconUrl).into(holder.condition);
  }

  void onLocationClick(LocationViewBase location, View view) {
    // The Location passed on carries id, names, coordinates, condition, offset and auto-location
    // flag, but not the sunrise and sunset times.
    ActivityNavigator.getInstance().showHomepage(toLocation(location));
  }

  public void setFahrenheit(Boolean fahrenheit) {
    this.fahrenheit = fahrenheit;
  }

  public void addLocations(List<LocationViewBase> contents) {
    this.locations.addAll(contents);
  }

  @Override public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public List<LocationViewBase> getLocations() {
    return this.locations;
  }

  public void addLocation(LocationViewBase location) {
    this.locations.add(location);
  }

  public void clear() {
    this.locations.clear();
  }

  public LocationViewBase getLocation(int position) {
    // A position past the end yields null, while a negative position still throws from List.get.
    return locations.size() > position ? locations.get(position) : null;
  }

  public void unsubscribe() {
    // An unsubscribed CompositeSubscription unsubscribes anything added later at once, so icon
    // loads started by later binds are cancelled straight away.
    this.subscriptions.unsubscribe();
  }
}
