/*
 * Provides one shared, stateless Action1 that casts each value it receives to Throwable and passes
 * it to Widget4x2_MoonPhaseView.logStatusImageError.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import rx.functions.Action1;

final class MoonPhaseErrorAction implements Action1 {
    /**
     * The class holds no per-caller state, so every getInstance call returns this single instance.
     */
    private static final MoonPhaseErrorAction INSTANCE = new MoonPhaseErrorAction();

    private MoonPhaseErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        Widget4x2_MoonPhaseView.logStatusImageError((Throwable) object);
    }
}
