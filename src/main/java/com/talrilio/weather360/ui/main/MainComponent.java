/*
 * Declares injection entry points for MainActivity and SettingsActivity instances.
 */
package com.talrilio.weather360.ui.main;

import com.talrilio.weather360.ui.settings.SettingsActivity;

public abstract interface MainComponent
{
  public abstract void inject(MainActivity activity);
  
  public abstract void inject(SettingsActivity activity);
}
