/*
 * Shared stateless Rx error callback. It casts each value to Throwable and forwards it to
 * MainActivity's static handleError.
 */
package com.talrilio.weather360.ui.main;

import rx.functions.Action1;

final class MainErrorConsumer implements Action1 {

	private static final MainErrorConsumer instance = new MainErrorConsumer();

	private MainErrorConsumer() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object throwable) {
		MainActivity.handleError((Throwable) throwable);
	}
}
