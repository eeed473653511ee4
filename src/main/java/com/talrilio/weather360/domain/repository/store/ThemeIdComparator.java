/*
 * Orders store themes by ascending id. One shared instance suffices because it holds no state.
 */
package com.talrilio.weather360.domain.repository.store;

import com.talrilio.weather360.domain.entity.StoreTheme;

import java.util.Comparator;

/**
 * Comparator class that uses {@link StoreTheme#id()} value to compare two themes
 */
final class ThemeIdComparator implements Comparator<StoreTheme> {

    private static final ThemeIdComparator INSTANCE = new ThemeIdComparator();

    private ThemeIdComparator() {
    }

    public static Comparator<StoreTheme> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(StoreTheme storeTheme1, StoreTheme storeTheme2) {
        // Compares rather than subtracts, so no overflow can occur. Ids 5 and 9 give -1, 9 and 5
        // give 1, and equal ids give 0, so Collections.sort keeps ties in input order.
        return (storeTheme1.id() < storeTheme2.id()) ? -1 :
                ((storeTheme1.id() > storeTheme2.id()) ? 1 : 0);
    }
}
