/*
 * Click listener for the drawer's add-city button. It hands each click to
 * MainActivity.onAddCityClicked, which opens the place search.
 */
package com.talrilio.weather360.ui.main;

import android.view.View;

final class AddCityClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private AddCityClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new AddCityClickListener(activity);
  }

  @Override
  public void onClick(View p1) {
    activity.onAddCityClicked(p1);
  }
}
