/*
 * Stateless shared Rx error callback that logs a Throwable's message through Timber. MainActivity
 * uses it for the language subscription.
 */
package com.talrilio.weather360.ui.main;

import rx.functions.Action1;

final class LogOnErrorAction implements Action1 {
  private final static LogOnErrorAction instance = new LogOnErrorAction();

  private LogOnErrorAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object p1) {
    timber.log.Timber.e(((Throwable) p1).getMessage());
  }
}
