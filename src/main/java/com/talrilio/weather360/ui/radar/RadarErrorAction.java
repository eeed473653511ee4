package com.talrilio.weather360.ui.radar;

import rx.b.b_2;

final class RadarErrorAction implements b_2 {

	/**
	 * It holds no state, so one shared instance serves every timer.
	 */
	private static final RadarErrorAction instance = new RadarErrorAction();

	private RadarErrorAction() {
	}

	public static b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object throwable) {
		String message = ((Throwable) throwable).getMessage();
		j.a.a_2.d(message);
	}
}
