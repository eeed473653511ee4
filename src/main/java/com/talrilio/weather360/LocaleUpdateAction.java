/*
 * Forwards every locale code emitted by a subscription to WeatherApplication.changeLocale, so each
 * new code updates the app's locale as it arrives.
 */
package com.talrilio.weather360;

import rx.functions.Action1;

final class LocaleUpdateAction implements Action1<String> {
    private final WeatherApplication application;

    private LocaleUpdateAction(WeatherApplication application) {
        this.application = application;
    }

    public static Action1<String> create(WeatherApplication application) {
        return new LocaleUpdateAction(application);
    }

    @Override
    public void call(String localeCode) {
        application.changeLocale(localeCode);
    }
}
