/*
 * Sets the activity's rootView to the window content view when constructed and clears it on
 * unbind. A second unbind throws IllegalStateException, because the target has already been set to
 * null.
 */
package com.talrilio.weather360.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CircularTransitionActivity_ViewBinding<T extends CircularTransitionActivity> implements Unbinder {
  protected T target;

  public CircularTransitionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, android.R.id.content, "field 'rootView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;

    this.target = null;
  }
}
