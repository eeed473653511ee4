/*
 * Shared stateless mapper from the service's detail list to a single StoreThemeDetail. It copies
 * the id, item id, name and description, and gives the link an http scheme.
 */
package com.talrilio.weather360.data.remotetheme;

import com.talrilio.forecastapi.models.storetheme.ThemeItemDetail;
import com.talrilio.weather360.domain.entity.StoreThemeDetail;
import com.talrilio.weather360.domain.url.UrlUtils;

import java.util.List;

final class ThemeDetailMapFunc implements rx.functions.Func1<List<ThemeItemDetail>, StoreThemeDetail> {
    private static final ThemeDetailMapFunc INSTANCE = new ThemeDetailMapFunc();

    private ThemeDetailMapFunc() {
    }

    public static rx.functions.Func1 get() {
        return INSTANCE;
    }

    @Override
    public StoreThemeDetail call(List<ThemeItemDetail> details) {
        // Only the first entry is used. An empty list makes get(0) throw, which map delivers as an
        // error on the observable.
        ThemeItemDetail detail = details.get(0);
        return StoreThemeDetail.create(
                detail.getId(), detail.getItemId(), detail.getName(),
                detail.getDescription(), UrlUtils.withHttpScheme(detail.getLink()));
    }
}
