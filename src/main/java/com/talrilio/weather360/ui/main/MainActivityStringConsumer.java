/*
 * Rx callback that casts each emitted value to a String and passes it to the held MainActivity's
 * clearThirdPendingFlag. A value that is not a String throws ClassCastException.
 */
package com.talrilio.weather360.ui.main;

import rx.functions.Action1;

final class MainActivityStringConsumer implements Action1 {
	private final MainActivity activity;

	private MainActivityStringConsumer(MainActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(MainActivity activity) {
		return new MainActivityStringConsumer(activity);
	}

	@Override
	public void call(Object errorMessage) {
		activity.clearThirdPendingFlag((String) errorMessage);
	}
}
