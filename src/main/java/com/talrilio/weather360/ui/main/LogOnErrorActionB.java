/*
 * Stateless shared Rx error callback that logs a Throwable's message through Timber, used for the
 * feel-temperature and unit stream.
 */
package com.talrilio.weather360.ui.main;

import rx.functions.Action1;

final class LogOnErrorActionB implements Action1 {
  private final static LogOnErrorActionB instance = new LogOnErrorActionB();

  private LogOnErrorActionB() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object p1) {
    timber.log.Timber.e(((Throwable) p1).getMessage());
  }
}
