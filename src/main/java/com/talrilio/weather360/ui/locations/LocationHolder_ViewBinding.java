/*
 * Binds LocationHolder's ten views: the constructor looks each one up by id in the row's view and
 * stores it in the holder, and unbind nulls them all so the holder no longer keeps them. Each
 * lookup throws if its id is missing from the layout.
 */
package com.talrilio.weather360.ui.locations;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class LocationHolder_ViewBinding<T extends LocationHolder> implements Unbinder {
  protected T target;

  public LocationHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These four fields are plain Views, so no type check is made for them; the six lookups below
    // are checked against their declared class.
    target.mainContainer = Utils.findRequiredView(source, R.id.constraintLayout, "field 'mainContainer'");
    target.feelsLikeLabel = Utils.findRequiredView(source, R.id.feels_like_label, "field 'feelsLikeLabel'");
    target.timeLabel = Utils.findRequiredView(source, R.id.locations_item_precipitation_label, "field 'timeLabel'");
    target.header = Utils.findRequiredView(source, R.id.locations_item_header, "field 'header'");
    target.name = Utils.findRequiredViewAsType(source, R.id.locations_item_name, "field 'name'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.locations_item_current_temp, "field 'temp'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.locations_item_condition, "field 'condition'", ImageView.class);
    target.feelsLike = Utils.findRequiredViewAsType(source, R.id.locations_item_feels_like, "field 'feelsLike'", TextView.class);
    target.localTime = Utils.findRequiredViewAsType(source, R.id.locations_item_local_time, "field 'localTime'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.locations_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding has no target, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainContainer = null;
    target.feelsLikeLabel = null;
    target.timeLabel = null;
    target.header = null;
    target.name = null;
    target.temp = null;
    target.condition = null;
    target.feelsLike = null;
    target.localTime = null;
    target.progressBar = null;

    // Dropping the target both marks the binding as used and releases the holder.
    this.target = null;
  }
}
