/*
 * Saves and restores five AutoLocationDialog fields in a Bundle through HELPER, keyed by the
 * field's name. These fields are the circle's UI state and the visibility and progress flags, so
 * the dialog can rebuild its display after it is recreated.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AutoLocationDialog$$Icepick<T extends AutoLocationDialog> extends d.b_2.b_3<T> {
  private static final Map<String, Object> BUNDLERS = new HashMap<>();
  private static final d.b_2.a_2 HELPER =
      new d.b_2.a_2("com.talrilio.weather360.ui.locations.autolocate.AutoLocationDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, nothing is read and the fields keep their constructor defaults.
    if (state == null) {
      return;
    }
    target.loadingVisibility = HELPER.b(state, "loadingVisibility");
    target.circleText = HELPER.c(state, "circleText");
    target.iconRes = HELPER.b(state, "iconRes");
    target.isViewUp = HELPER.a(state, "isViewUp");
    target.locatingDone = HELPER.a(state, "locatingDone");
    super.restore(target, state);
  }

  /**
   * The superclass state is written first, mirroring restore, which reads this class's fields
   * before delegating.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.a(state, "loadingVisibility", target.loadingVisibility);
    HELPER.a(state, "circleText", target.circleText);
    HELPER.a(state, "iconRes", target.iconRes);
    HELPER.a(state, "isViewUp", target.isViewUp);
    HELPER.a(state, "locatingDone", target.locatingDone);
  }
}
