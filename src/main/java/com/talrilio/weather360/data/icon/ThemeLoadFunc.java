/*
 * Deferred source for one theme's info.json. The call returns readThemeInfo for the bound id, so
 * the file is read on each subscription rather than when the observable is built.
 */
package com.talrilio.weather360.data.icon;

final class ThemeLoadFunc implements rx.functions.Func0 {
    private final LocalThemeRepository repository;
    private final int themeId;

    private ThemeLoadFunc(LocalThemeRepository repository, int themeId) {
        this.repository = repository;
        this.themeId = themeId;
    }

    public static rx.functions.Func0 create(LocalThemeRepository repository, int themeId) {
        return new ThemeLoadFunc(repository, themeId);
    }

    @Override
    public rx.Observable call() {
        return repository.readThemeInfo(themeId);
    }
}
