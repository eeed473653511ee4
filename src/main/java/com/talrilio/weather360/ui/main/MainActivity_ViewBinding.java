/*
 * Butter Knife binding that fills MainActivity's navigation view, drawer and animation overlay
 * fields from the given root view. findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind nulls the fields and its own target.
 */
package com.talrilio.weather360.ui.main;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weather360.ui.drawer.views.HorizontalDrawer;
import com.talrilio.weatherwiz.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.main_navigation, "field 'mNavigation'", NavigationView.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mDrawer'", HorizontalDrawer.class);
    target.animationOverlay = Utils.findRequiredViewAsType(source, R.id.animations_overlay, "field 'animationOverlay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigation = null;
    target.mDrawer = null;
    target.animationOverlay = null;

    this.target = null;
  }
}
