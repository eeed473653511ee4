/*
 * Rx callback that casts each emitted value to NavigationItem and passes it to the presenter's
 * setBackPressedListener. MainPresenter.loadCurrentWeather uses it for the NavigationSubject
 * stream.
 */
package com.talrilio.weather360.ui.main;

import com.talrilio.weather360.domain.cache.NavigationItem;

import rx.functions.Action1;

final class PresenterResultAction implements Action1 {
	private final MainPresenter presenter;

	private PresenterResultAction(MainPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(MainPresenter presenter) {
		return new PresenterResultAction(presenter);
	}

	@Override
	public void call(Object result) {
		presenter.setBackPressedListener((NavigationItem) result);
	}
}
