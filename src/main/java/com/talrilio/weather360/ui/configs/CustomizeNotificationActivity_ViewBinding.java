/*
 * Binds the activity's four layout views to its fields from a source view and clears them again on
 * unbind.
 */
package com.talrilio.weather360.ui.configs;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class CustomizeNotificationActivity_ViewBinding<T extends CustomizeNotificationActivity> implements Unbinder {
  protected T target;

  public CustomizeNotificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing; the typed
    // lookups also check the view's class.
    target.rootView = Utils.findRequiredView(source, R.id.config_root_layout, "field 'rootView'");
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.Notif_setting_background, "field 'appBarLayout'", AppBarLayout.class);
    target.notifImagePrev = Utils.findRequiredViewAsType(source, R.id.notif_preview, "field 'notifImagePrev'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run once; a second call throws because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rootView = null;
    target.fab = null;
    target.appBarLayout = null;
    target.notifImagePrev = null;

    this.target = null;
  }
}
