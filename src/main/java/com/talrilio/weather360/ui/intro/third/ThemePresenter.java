/*
 * Presenter that, once bound to a ThemeView, immediately asks it to show themes; attachView routes
 * through bindView, so both entry points do the same.
 */
package com.talrilio.weather360.ui.intro.third;

import com.talrilio.weather360.ui.base.BaseRxPresenter;

public class ThemePresenter extends BaseRxPresenter {


  public ThemePresenter() {
    super();

  }

  public void bindView(ThemeView view) {
    super.attachView(view);
    ((ThemeView) getView()).showThemes();
  }

  @Override
  public void attachView(Object view) {
    bindView((ThemeView) view);
  }

}
