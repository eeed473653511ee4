/*
 * Binds LocationsFragment's list and add button: the constructor finds both by id, casts the
 * button to FloatingActionButton and routes its clicks to addLocation. unbind clears the fields
 * and the click listener and may run only once.
 */
package com.talrilio.weather360.ui.locations;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class LocationsFragment_ViewBinding<T extends LocationsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  private View fabView;

  public LocationsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.locationsContainer = Utils.findRequiredViewAsType(source, R.id.locations_container, "field 'locationsContainer'", RecyclerView.class);
    // One lookup serves both the fab field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.fab_locations_add, "field 'fab' and method 'addLocation'");
    target.fab = Utils.castView(view, R.id.fab_locations_add, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addLocation(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationsContainer = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;

    this.target = null;
  }
}
