/*
 * Logs only the message of each emitted Throwable via Timber; its single shared instance handles
 * errors of the adapter's night icon lookup.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

final class ErrorLogAction2 implements rx.functions.Action1 {
  private static final ErrorLogAction2 INSTANCE = new ErrorLogAction2();

  private ErrorLogAction2() {
  }

  public static rx.functions.Action1
  get() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    timber.log.Timber.e(((Throwable) throwable).getMessage());
  }
}
