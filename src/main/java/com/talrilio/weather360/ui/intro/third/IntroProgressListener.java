/*
 * Delivers an int position; the theme fragment uses it as the selected theme.
 */
package com.talrilio.weather360.ui.intro.third;

public interface IntroProgressListener {

  void onIntroProgress(int position);

}
