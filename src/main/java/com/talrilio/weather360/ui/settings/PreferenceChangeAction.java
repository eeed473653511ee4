/*
 * Rx callback that casts each emitted preference key to String and hands it to
 * SettingsActivity.onPreferenceChanged.
 */
package com.talrilio.weather360.ui.settings;

import rx.functions.Action1;

final class PreferenceChangeAction implements Action1 {
  private final SettingsActivity activity;

  private PreferenceChangeAction(SettingsActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SettingsActivity activity) {
    return new PreferenceChangeAction(activity);
  }

  @Override public void call(Object key) {
    activity.onPreferenceChanged((String) key);
  }
}
