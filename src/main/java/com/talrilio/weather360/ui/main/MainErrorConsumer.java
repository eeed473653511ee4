package com.talrilio.weather360.ui.main;

import rx.b.b_2;

final class MainErrorConsumer implements b_2 {

	/**
	 * It holds no state, so one shared instance serves every caller.
	 */
	private static final MainErrorConsumer instance = new MainErrorConsumer();

	private MainErrorConsumer() {
	}

	public static b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object throwable) {
		MainActivity.handleError((Throwable) throwable);
	}
}
