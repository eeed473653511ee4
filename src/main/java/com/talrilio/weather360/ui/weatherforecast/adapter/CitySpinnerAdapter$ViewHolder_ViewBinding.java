/*
 * Binds the city name text view of a spinner row to its view holder and releases it on unbind,
 * which can run only once per binding.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class CitySpinnerAdapter$ViewHolder_ViewBinding<T extends CitySpinnerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CitySpinnerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at construction if the row layout has no city_item text view.
    target.name = Utils.findRequiredViewAsType(source, R.id.city_item, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}
