/*
 * Converts store themes into view models holding the id, name, preview image and SKU.
 */
package com.talrilio.weather360.mapper;

import com.talrilio.weather360.domain.entity.StoreTheme;
import com.talrilio.weather360.ui.store.model.StoreThemeViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoreThemeMapper extends Mapper<List<StoreTheme>, List<StoreThemeViewModel>> {

    @Override
    public List<StoreThemeViewModel> call(List<StoreTheme> storeThemes) {
        List<StoreThemeViewModel> viewModels = new ArrayList<>();
        // Walking from the last index down to zero reverses the order, so input A, B, C produces
        // C, B, A. An empty list produces an empty result.
        for (int i = storeThemes.size() - 1; i >= 0; i--) {
            StoreTheme storeTheme = storeThemes.get(i);
            String previewImage = storeTheme.preview();
            viewModels.add(StoreThemeViewModel.create(storeTheme.id(), storeTheme.name(), previewImage, storeTheme.sku()));
        }
        return viewModels;
    }
}
