package com.talrilio.weather360.ui.main;

import com.talrilio.weather360.domain.cache.NavigationItem;

import rx.b.b_2;

/**
 * Passes each emitted value to the presenter. Anything other than a NavigationItem fails the cast.
 */
final class PresenterResultAction implements b_2 {
	private final MainPresenter presenter;

	private PresenterResultAction(MainPresenter presenter) {
		this.presenter = presenter;
	}

	public static b_2 create(MainPresenter presenter) {
		return new PresenterResultAction(presenter);
	}

	@Override
	public void a(Object result) {
		presenter.setBackPressedListener((NavigationItem) result);
	}
}
