/*
 * Binds a Widget4x2_MoonPhaseView and a WidgetWeather, both fixed at creation, into an RxJava
 * Action1. Each value given to call is cast to Astronomy and shown together with that weather
 * through showAstronomy.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.widgets.model.WidgetWeather;

import rx.functions.Action1;

final class MoonPhaseWeatherAction implements Action1 {
    private final Widget4x2_MoonPhaseView view;
    /**
     * Captured once in forViewAndWeather, so every call reuses it whatever value arrives.
     */
    private final WidgetWeather weather;

    private MoonPhaseWeatherAction(Widget4x2_MoonPhaseView view, WidgetWeather weather) {
        this.view = view;
        this.weather = weather;
    }

    public static Action1 forViewAndWeather(Widget4x2_MoonPhaseView view, WidgetWeather weather) {
        return new MoonPhaseWeatherAction(view, weather);
    }

    @Override
    public void call(Object object) {
        // A non-Astronomy argument throws ClassCastException.
        view.showAstronomy(weather, (Astronomy) object);
    }
}
