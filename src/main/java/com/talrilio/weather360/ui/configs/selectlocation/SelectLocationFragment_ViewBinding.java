/*
 * Looks up the fragment's RecyclerView in the given view and writes it into recyclerViewLocations.
 * unbind clears the field and may run only once, because a second call finds target null and
 * throws.
 */
package com.talrilio.weather360.ui.configs.selectlocation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class SelectLocationFragment_ViewBinding<T extends SelectLocationFragment> implements Unbinder {
  protected T target;

  public SelectLocationFragment_ViewBinding(T target, View source) {
    this.target = target;
    
    // Throws if the id is missing or the view found is not a RecyclerView.
    target.recyclerViewLocations = Utils.findRequiredViewAsType(source, R.id.recyclerView_locations_container, "field 'recyclerViewLocations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewLocations = null;

    this.target = null;
  }
}
