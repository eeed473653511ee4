/*
 * Deferred source for a store theme's images. The call returns themeImagesOf for the bound id, so
 * the request starts only at subscription and runs again for each subscriber.
 */
package com.talrilio.weather360.data.remotetheme;

final class ThemeImagesFetchFunc implements rx.functions.Func0 {
    private final StoreThemeRepository repository;
    private final long id;

    private ThemeImagesFetchFunc(StoreThemeRepository repository, long id) {
        this.repository = repository;
        this.id = id;
    }

    public static rx.functions.Func0 create(StoreThemeRepository repository, long id) {
        return new ThemeImagesFetchFunc(repository, id);
    }

    @Override
    public rx.Observable call() {
        return repository.themeImagesOf(id);
    }
}
