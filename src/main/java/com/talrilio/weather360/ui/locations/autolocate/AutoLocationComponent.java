/*
 * Declares the entry point that fills an AutoLocationDialog's injected fields.
 */
package com.talrilio.weather360.ui.locations.autolocate;

public interface AutoLocationComponent {
  void inject(AutoLocationDialog autoLocationDialog);
}
