package com.talrilio.weather360.ui.main;

import rx.b.b_2;

/**
 * Hands each emitted value to the activity's clearThirdPendingFlag.
 */
final class MainActivityStringConsumer implements b_2 {
	private final MainActivity activity;

	private MainActivityStringConsumer(MainActivity activity) {
		this.activity = activity;
	}

	public static b_2 create(MainActivity activity) {
		return new MainActivityStringConsumer(activity);
	}

	@Override
	public void a(Object errorMessage) {
		// Each emitted value must be a String, or this cast throws.
		activity.clearThirdPendingFlag((String) errorMessage);
	}
}
