/*
 * Shared stateless Rx error callback used for the radar refresh timer. It logs only the
 * Throwable's message through Timber, not the stack trace.
 */
package com.talrilio.weather360.ui.radar;

import rx.functions.Action1;

final class RadarErrorAction implements Action1 {

	private static final RadarErrorAction instance = new RadarErrorAction();

	private RadarErrorAction() {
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
