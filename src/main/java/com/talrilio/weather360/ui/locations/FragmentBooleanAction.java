/*
 * Bridges an Rx Action1 to the fragment: each emitted value is cast to Boolean and handed to the
 * held fragment's onPermissionResult.
 */
package com.talrilio.weather360.ui.locations;

import rx.functions.Action1;

final class FragmentBooleanAction implements Action1 {
  private final LocationsFragment fragment;

  private FragmentBooleanAction(LocationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LocationsFragment fragment) {
    return new FragmentBooleanAction(fragment);
  }

  @Override public void call(Object o) {
    fragment.onPermissionResult((Boolean) o);
  }
}
