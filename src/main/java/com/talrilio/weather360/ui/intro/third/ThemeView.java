package com.talrilio.weather360.ui.intro.third;

/**
 * View class for showing themes in intro activity.
 */

public interface ThemeView {

  /**
   * Show available themes in a recycler view
   */
  void showThemes();

}
