package com.talrilio.weather360.data.remotetheme;

/**
 * Holds a theme detail id, not a theme id. Each call() fetches that detail's images through
 * themeImagesOf.
 */
final class ThemeImagesFetchFunc implements rx.b.d_2 {
    private final StoreThemeRepository repository;
    private final long id;

    private ThemeImagesFetchFunc(StoreThemeRepository repository, long id) {
        this.repository = repository;
        this.id = id;
    }

    public static rx.b.d_2 create(StoreThemeRepository repository, long id) {
        return new ThemeImagesFetchFunc(repository, id);
    }

    @Override
    public rx.d_2 call() {
        return repository.themeImagesOf(id);
    }
}
