package com.talrilio.weather360.ui.radar;

import rx.b.b_2;

/**
 * Relays each timer value to onTimerTick, which ignores the value.
 */
final class TimerTickAction implements b_2 {
	private final RadarWebViewClient client;

	private TimerTickAction(RadarWebViewClient client) {
		this.client = client;
	}

	public static b_2 create(RadarWebViewClient client) {
		return new TimerTickAction(client);
	}

	@Override
	public void a(Object aLong) {
		client.onTimerTick((Long) aLong);
	}
}
