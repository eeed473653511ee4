/*
 * Click listener for the settings toolbar's navigation icon. Each click is passed to
 * SettingsActivity.onNavigationClick, which behaves like the back button.
 */
package com.talrilio.weather360.ui.settings;

import android.view.View;

final class SettingsNavigationClickListener implements View.OnClickListener {
  private final SettingsActivity activity;

  private SettingsNavigationClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SettingsActivity activity) {
    return new SettingsNavigationClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
