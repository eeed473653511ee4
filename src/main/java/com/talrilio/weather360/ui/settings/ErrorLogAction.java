/*
 * Single shared instance used as an Rx error handler. It casts what it receives to Throwable and
 * logs that throwable's message through Timber.
 */
package com.talrilio.weather360.ui.settings;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object throwable) {
    timber.log.Timber.e(((Throwable) throwable).getMessage());
  }
}
