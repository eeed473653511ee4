/*
 * Rx callback that casts each delivered value to Boolean and passes it to
 * MainActivity.clearFirstPendingFlag. A value of another type throws ClassCastException.
 */
package com.talrilio.weather360.ui.main;

import rx.functions.Action1;

final class BooleanFlagConsumer implements Action1 {
  private final MainActivity activity;

  private BooleanFlagConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new BooleanFlagConsumer(activity);
  }

  @Override
  public void call(Object p1) {
    activity.clearFirstPendingFlag((Boolean) p1);
  }
}
