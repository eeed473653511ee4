/*
 * Adapts IntroActivity to an Rx Action0, which IntroActivity passes as the success callback of its
 * theme install subscription; call forwards to finishFirstRun, so a successful install ends the
 * intro.
 */
package com.talrilio.weather360.ui.intro;

import rx.functions.Action0;

final class FinishIntroAction implements Action0 {
    private final IntroActivity activity;

    private FinishIntroAction(IntroActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(IntroActivity activity) {
        return new FinishIntroAction(activity);
    }

    @Override
    public void call() {
        activity.finishFirstRun();
    }
}
