/*
 * Shared, stateless error handler for IntroActivity's theme install subscription; it only logs, so
 * on failure the intro stays open and Done can be pressed again.
 */
package com.talrilio.weather360.ui.intro;

import rx.functions.Action1;

final class ThemeErrorAction implements Action1<Throwable> {
    private static final ThemeErrorAction INSTANCE = new ThemeErrorAction();

    private ThemeErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable t) {
        // Only the message is logged, not the stack trace, and a null message shows up as the text
        // "null" through string concatenation.
        timber.log.Timber.e("Error installing themes [" + t.getMessage() + "]");
    }
}
