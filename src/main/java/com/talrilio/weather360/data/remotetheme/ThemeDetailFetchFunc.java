/*
 * Deferred source for one store theme's detail. The call asks for themeDetailOf the bound id, so
 * the request runs at subscription time, once per subscriber.
 */
package com.talrilio.weather360.data.remotetheme;

final class ThemeDetailFetchFunc implements rx.functions.Func0 {
    private final StoreThemeRepository repository;
    private final long id;

    private ThemeDetailFetchFunc(StoreThemeRepository repository, long id) {
        this.repository = repository;
        this.id = id;
    }

    public static rx.functions.Func0 create(StoreThemeRepository repository, long id) {
        return new ThemeDetailFetchFunc(repository, id);
    }

    @Override
    public rx.Observable call() {
        return repository.themeDetailOf(id);
    }
}
