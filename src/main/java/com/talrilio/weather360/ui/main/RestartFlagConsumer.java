/*
 * Rx callback that casts each language value to String and forwards it to
 * MainActivity.markRestartNeeded, which flags a restart after the first value.
 */
package com.talrilio.weather360.ui.main;

import rx.functions.Action1;

final class RestartFlagConsumer implements Action1 {
  private final MainActivity activity;

  private RestartFlagConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new RestartFlagConsumer(activity);
  }

  @Override
  public void call(Object p1) {
    activity.markRestartNeeded((String) p1);
  }
}
