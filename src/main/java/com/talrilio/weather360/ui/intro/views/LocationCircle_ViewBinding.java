/*
 * Fills LocationCircle's icon and tvText from the given view by id, checking each view's type, and
 * clears both fields on unbind. findRequiredViewAsType throws if a view is missing or has another
 * type, and a second unbind throws IllegalStateException.
 */
package com.talrilio.weather360.ui.intro.views;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class LocationCircle_ViewBinding<T extends LocationCircle> implements Unbinder {
  protected T target;

  public LocationCircle_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.location_circle_icon, "field 'icon'", AppCompatImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.location_circle_text, "field 'tvText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.tvText = null;

    this.target = null;
  }
}
