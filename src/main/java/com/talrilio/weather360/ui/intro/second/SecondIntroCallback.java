/*
 * Signals to a listener that the second intro step is done.
 */
package com.talrilio.weather360.ui.intro.second;

public interface SecondIntroCallback {

  void onSecondIntroDone();

}
