/*
 * Rx callback that casts each emitted value to City and calls the presenter's addCity with the
 * name captured at creation. Every result of one search therefore gets the same name.
 */
package com.talrilio.weather360.ui.main;

import com.talrilio.weather360.domain.entity.City;

import rx.functions.Action1;

final class PresenterCityAction implements Action1 {
	private final MainPresenter presenter;
	private final String cityName;

	private PresenterCityAction(MainPresenter presenter, String cityName) {
		this.presenter = presenter;
		this.cityName = cityName;
	}

	public static Action1 create(MainPresenter presenter, String cityName) {
		return new PresenterCityAction(presenter, cityName);
	}

	@Override
	public void call(Object city) {
		presenter.addCity(cityName, (City) city);
	}
}
