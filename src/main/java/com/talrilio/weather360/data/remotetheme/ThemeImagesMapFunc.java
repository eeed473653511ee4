/*
 * Shared stateless mapper that turns each service image record into a StoreThemeImage with its id,
 * details id and a link given an http scheme.
 */
package com.talrilio.weather360.data.remotetheme;

import com.talrilio.forecastapi.models.storetheme.ImageDetail;
import com.talrilio.weather360.domain.entity.StoreThemeImage;
import com.talrilio.weather360.domain.url.UrlUtils;

import java.util.ArrayList;
import java.util.List;

final class ThemeImagesMapFunc implements rx.functions.Func1<List<ImageDetail>, List<StoreThemeImage>> {
    private static final ThemeImagesMapFunc INSTANCE = new ThemeImagesMapFunc();

    private ThemeImagesMapFunc() {
    }

    public static rx.functions.Func1 get() {
        return INSTANCE;
    }

    @Override
    public List<StoreThemeImage> call(List<ImageDetail> details) {
        // A fresh list is built on every call, keeping input order. An empty response gives an
        // empty list, not an error.
        List<StoreThemeImage> storeDetails = new ArrayList<>();
        for (ImageDetail detail : details) {
            storeDetails.add(StoreThemeImage.create(detail.getId(), detail.getDetailsId(), UrlUtils.withHttpScheme(detail.getLink())));
        }
        return storeDetails;
    }
}
