/*
 * Shared RxJava callback that casts each value it receives to Throwable and passes it to
 * WidgetLocationAdapter.logUnitError; getInstance always returns the same instance.
 */
package com.talrilio.weather360.ui.configs.selectlocation;


final class ErrorLogAction implements rx.functions.Action1 {
  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    WidgetLocationAdapter.logUnitError((Throwable) throwable);
  }
}
