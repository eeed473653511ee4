/*
 * Wires a city item's views into the holder's fields and routes its root layout's click to the
 * holder's onClick, then undoes both on unbind. The constructor must run on an inflated item view.
 * unbind may run only once, because it clears target and a second call throws.
 */
package com.talrilio.weather360.ui.drawer.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class CityWidgetAdapter$ItemViewHolder_ViewBinding<T extends CityWidgetAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  private View rootLayoutView;

  public CityWidgetAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source view or the view is not of the stated
    // type. A layout change therefore breaks binding at construction rather than later.
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.nav_city_weather_icon, "field 'weatherIcon'", AppCompatImageView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.nav_city_name, "field 'cityName'", AppCompatTextView.class);
    target.cityCondition = Utils.findRequiredViewAsType(source, R.id.nav_city_condition, "field 'cityCondition'", AppCompatTextView.class);
    target.cityCurrentTemp = Utils.findRequiredViewAsType(source, R.id.nav_city_curr_temp, "field 'cityCurrentTemp'", AppCompatTextView.class);
    target.cityMinTemp = Utils.findRequiredViewAsType(source, R.id.nav_city_min_temp, "field 'cityMinTemp'", AppCompatTextView.class);
    target.cityMaxTemp = Utils.findRequiredViewAsType(source, R.id.nav_city_max_temp, "field 'cityMaxTemp'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.city_widget_root_layout, "method 'onClick'");
    rootLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weatherIcon = null;
    target.cityName = null;
    target.cityCondition = null;
    target.cityCurrentTemp = null;
    target.cityMinTemp = null;
    target.cityMaxTemp = null;

    // The listener is detached and the reference dropped, so the root view no longer calls into a
    // released holder.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;

    this.target = null;
  }
}
