/*
 * Looks up the toolbar and the three preference switches in the activity's layout and stores them
 * in its fields; unbind sets all four back to null. Each lookup is required, so a layout missing
 * one of the ids fails during construction instead of later through a null field. A second unbind
 * call throws IllegalStateException because target is already null.
 */
package com.talrilio.weather360.ui.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.materialpreferences.preferences.EasyPreferenceSwitch;
import com.talrilio.weatherwiz.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  public SettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_toolbar, "field 'toolbar'", Toolbar.class);
    target.clockSwitch = Utils.findRequiredViewAsType(source, R.id.preferences_clock_format, "field 'clockSwitch'", EasyPreferenceSwitch.class);
    target.measurementSwitch = Utils.findRequiredViewAsType(source, R.id.preferences_measurement_unit, "field 'measurementSwitch'", EasyPreferenceSwitch.class);
    target.autolocateSwitch = Utils.findRequiredViewAsType(source, R.id.preferences_auto_location, "field 'autolocateSwitch'", EasyPreferenceSwitch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.clockSwitch = null;
    target.measurementSwitch = null;
    target.autolocateSwitch = null;

    this.target = null;
  }
}
