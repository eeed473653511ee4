/*
 * Rx callback that casts each timer emission to Long and passes it to the client's onTimerTick.
 */
package com.talrilio.weather360.ui.radar;

import rx.functions.Action1;

final class TimerTickAction implements Action1 {
	private final RadarWebViewClient client;

	private TimerTickAction(RadarWebViewClient client) {
		this.client = client;
	}

	public static Action1 create(RadarWebViewClient client) {
		return new TimerTickAction(client);
	}

	@Override
	public void call(Object aLong) {
		client.onTimerTick((Long) aLong);
	}
}
