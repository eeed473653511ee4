/*
 * Logs only the message of each emitted Throwable via Timber; its single shared instance handles
 * errors of the adapter's evening icon lookup.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

final class ErrorLogAction1 implements rx.functions.Action1 {
  private static final ErrorLogAction1 INSTANCE = new ErrorLogAction1();

  private ErrorLogAction1() {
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
