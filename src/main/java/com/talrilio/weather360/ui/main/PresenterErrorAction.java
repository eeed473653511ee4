/*
 * Shared stateless Rx error callback. It casts the value to Throwable and logs only its message,
 * not the stack trace, through Timber at error level.
 */
package com.talrilio.weather360.ui.main;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {

	private static final PresenterErrorAction instance = new PresenterErrorAction();

	private PresenterErrorAction() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object throwable) {
		String message = ((Throwable) throwable).getMessage();
		timber.log.Timber.e(message);
	}
}
