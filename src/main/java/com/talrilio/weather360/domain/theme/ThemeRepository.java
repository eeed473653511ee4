package com.talrilio.weather360.domain.theme;

import com.talrilio.weather360.domain.entity.StoreThemeDetail;

/**
 * An interface to manage theme repository
 */
public interface ThemeRepository {

    /**
     * Apply given theme
     *
     * @param theme theme
     */
    rx.Completable applyTheme(StoreThemeDetail theme);

    /**
     * Returns nothing, unlike applyTheme, which returns an rx.Completable.
     */
    void clearTheme();

}
