package com.talrilio.weather360.ui.main;

import rx.b.b_2;

final class PresenterErrorAction implements b_2 {

	/**
	 * It holds no state, so one shared instance serves every subscription.
	 */
	private static final PresenterErrorAction instance = new PresenterErrorAction();

	private PresenterErrorAction() {
	}

	public static b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object throwable) {
		// The message is null for a throwable created without one.
		String message = ((Throwable) throwable).getMessage();
		j.a.a_2.d(message);
	}
}
