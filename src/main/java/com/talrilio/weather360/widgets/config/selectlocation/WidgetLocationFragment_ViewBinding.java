/*
 * Finds the fragment's required RecyclerView by id when constructed and stores it on the target.
 * unbind nulls that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class WidgetLocationFragment_ViewBinding<T extends WidgetLocationFragment> implements Unbinder {
  protected T target;

  public WidgetLocationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerViewLocations = Utils.findRequiredViewAsType(source, R.id.widget_locations_container, "field 'recyclerViewLocations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewLocations = null;

    this.target = null;
  }
}
