/*
 * Presenter for the first intro slide with no behaviour of its own: attachView only defers to
 * BaseRxPresenter, and IntroView declares no methods.
 */
package com.talrilio.weather360.ui.intro;

import com.talrilio.weather360.ui.base.BaseRxPresenter;

public class IntroPresenter extends BaseRxPresenter<IntroPresenter.IntroView> {

    @Override
    public void attachView(IntroView view) {
        super.attachView(view);
    }

    public interface IntroView {

    }
}
