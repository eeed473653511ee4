package com.talrilio.weather360.ui.weatherforecast.adapter;

/**
 * Holds no state, so one shared instance serves every request. Only the message goes on.
 */
final class ErrorLogAction1 implements rx.b.b_2 {
  private static final ErrorLogAction1 INSTANCE = new ErrorLogAction1();

  private ErrorLogAction1() {
  }

  public static rx.b.b_2
  get() {
    return INSTANCE;
  }

  @Override
  public void a(Object throwable) {
    j.a.a_2.d(((Throwable) throwable).getMessage());
  }
}
