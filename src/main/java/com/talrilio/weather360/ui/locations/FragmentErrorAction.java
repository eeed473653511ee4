package com.talrilio.weather360.ui.locations;

import rx.functions.Action1;

final class FragmentErrorAction implements Action1 {
  // Stateless, so a single shared instance is handed out.
  private static final FragmentErrorAction INSTANCE = new FragmentErrorAction();

  private FragmentErrorAction() {}

  public static Action1 create() {
    return INSTANCE;
  }

  /**
   * Hands the emitted value to the fragment's static error handler. It must be a Throwable.
   */
  @Override public void call(Object o) {
    LocationsFragment.onError((Throwable) o);
  }
}
