/*
 * Adapts a SkinPresenter to an RxJava Func1: each call casts its argument to String and returns
 * whatever skinManager.fetchWeather gives for that name.
 */
package com.talrilio.weather360.ui.configs.selectskin;

final class SkinNameMapper implements rx.functions.Func1 {
    private final SkinPresenter skinManager;

    private SkinNameMapper(SkinPresenter skinManager) {
        this.skinManager = skinManager;
    }

    public static rx.functions.Func1 create(SkinPresenter manager) {
        return new SkinNameMapper(manager);
    }

    @Override
    public Object call(Object skinName) {
        // A non-String argument fails here with a ClassCastException before fetchWeather is
        // reached.
        return skinManager.fetchWeather(((String)skinName));
    }
}
