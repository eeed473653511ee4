package com.talrilio.weather360.domain.repository.store;

import com.talrilio.weather360.domain.entity.StoreTheme;
import com.talrilio.weather360.domain.entity.Theme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Merges the store theme list with the theme list.
 * Filters out any StoreTheme whose name matches (ignoring case) the name of a Theme.
 * This function also sort the newly created list based on store theme ID.
 */

final class MergeThemesFunction implements rx.functions.Func2<List<StoreTheme>, List<Theme>, List<StoreTheme>> {

    /**
     * Holds no state, so one shared instance serves every call.
     */
    private static final MergeThemesFunction INSTANCE = new MergeThemesFunction();

    private MergeThemesFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps each store theme whose lowercased name matches no local theme's lowercased name, then
     * sorts by id. Example: store [Rain id 3, Snow id 1] with themes [rain] gives [Snow id 1].
     */
    @Override
    public List<StoreTheme> call(List<StoreTheme> storeThemes, List<Theme> themes) {
        List<StoreTheme> result = new ArrayList<>();
        for (StoreTheme storeTheme : storeThemes) {
            // If themes is empty, every store theme is kept. If storeThemes is empty, the result
            // is empty.
            boolean addable = true;
            for (Theme theme : themes) {
                if (storeTheme.name().toLowerCase().equals(theme.name().toLowerCase())) {
                    addable = false;
                }
            }
            if (addable) result.add(storeTheme);
        }

        // The cast always succeeds because result was created as an ArrayList above.
        ArrayList<StoreTheme> list = (ArrayList<StoreTheme>) result;
        // Collections.sort is stable, so store themes with equal ids keep their original relative
        // order.
        Collections.sort(list, ThemeIdComparator.getInstance());
        return list;
    }
}
