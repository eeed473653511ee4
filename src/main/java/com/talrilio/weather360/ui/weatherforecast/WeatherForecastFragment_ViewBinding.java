/*
 * Binds a WeatherForecastFragment's view fields to the views in its layout and attaches the
 * refresh click, then clears both in unbind. Each lookup throws if the id is missing or the view
 * has another type, so the layout must contain all ten views.
 */
package com.talrilio.weather360.ui.weatherforecast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class WeatherForecastFragment_ViewBinding<T extends WeatherForecastFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.refresh so unbind can still remove the click listener after that field
   * is nulled.
   */
  private View refreshView;

  public WeatherForecastFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.locationsSpinner = Utils.findRequiredViewAsType(source, R.id.home_page_spinner, "field 'locationsSpinner'", Spinner.class);
    target.detailsRV = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsRV'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.home_page_time, "field 'time'", TextView.class);
    target.currentTemp = Utils.findRequiredViewAsType(source, R.id.homepage_txt_temp, "field 'currentTemp'", TextView.class);
    target.maxMinTemp = Utils.findRequiredViewAsType(source, R.id.homepage_min_max_temp, "field 'maxMinTemp'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.homepage_txt_weather_state, "field 'status'", TextView.class);
    target.lastUpdate = Utils.findRequiredViewAsType(source, R.id.homepage_txt_last_update, "field 'lastUpdate'", TextView.class);
    target.forecastContainer = Utils.findRequiredViewAsType(source, R.id.weather_forecast_container, "field 'forecastContainer'", ViewGroup.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    // Refresh is both a field and a click target, so the view is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'refreshCity'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageView.class);
    refreshView = view;
    // Debounced, so closely spaced repeat taps are dropped instead of each calling refreshCity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshCity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the fragment holds no views after unbinding; the fragment must
    // not use them until it is bound again.
    target.locationsSpinner = null;
    target.detailsRV = null;
    target.time = null;
    target.currentTemp = null;
    target.maxMinTemp = null;
    target.status = null;
    target.lastUpdate = null;
    target.forecastContainer = null;
    target.loadingIndicator = null;
    target.refresh = null;

    // Removes the listener so the view no longer calls refreshCity on a fragment whose bindings
    // are gone.
    refreshView.setOnClickListener(null);
    refreshView = null;

    this.target = null;
  }
}
