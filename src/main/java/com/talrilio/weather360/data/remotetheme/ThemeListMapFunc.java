/*
 * Shared stateless mapper from the service's theme items to StoreTheme entities, one per item. It
 * copies the id, name, type, production and sku, and UrlUtils gives the preview link an http
 * scheme.
 */
package com.talrilio.weather360.data.remotetheme;

import com.talrilio.forecastapi.models.storetheme.ThemeItem;
import com.talrilio.weather360.domain.entity.StoreTheme;
import com.talrilio.weather360.domain.url.UrlUtils;

import java.util.ArrayList;
import java.util.List;

final class ThemeListMapFunc implements rx.functions.Func1<List<ThemeItem>, List<StoreTheme>> {
    private static final ThemeListMapFunc INSTANCE = new ThemeListMapFunc();

    private ThemeListMapFunc() {
    }

    public static rx.functions.Func1 get() {
        return INSTANCE;
    }

    @Override
    public List<StoreTheme> call(List<ThemeItem> remoteThemes) {
        // A fresh list is built on every call, so the singleton keeps no state. Output keeps input
        // order, and empty input yields an empty list.
        List<StoreTheme> storeThemes = new ArrayList<>();
        for (ThemeItem item : remoteThemes) {
            storeThemes.add(StoreTheme.create(
                    item.getId(), item.getName(), item.getType(),
                    item.getProduction(), UrlUtils.withHttpScheme(item.getPreview()), item.getSku()));
        }
        return storeThemes;
    }
}
