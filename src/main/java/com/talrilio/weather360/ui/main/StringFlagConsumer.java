/*
 * Rx callback that casts each weather-provider value to String and forwards it to
 * MainActivity.clearSecondPendingFlag, which reloads the widget once every flag is clear.
 */
package com.talrilio.weather360.ui.main;

import rx.functions.Action1;

final class StringFlagConsumer implements Action1 {
  private final MainActivity activity;

  private StringFlagConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new StringFlagConsumer(activity);
  }

  @Override
  public void call(Object p1) {
    activity.clearSecondPendingFlag((String) p1);
  }
}
