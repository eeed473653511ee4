/*
 * Collects the link of each store theme image, in input order, into a ThemeImagesViewModel. An
 * empty list yields a model with no preview images.
 */
package com.talrilio.weather360.mapper;

import com.talrilio.weather360.domain.entity.StoreThemeImage;
import com.talrilio.weather360.ui.store.model.ThemeImagesViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoreThemeImageMapper extends Mapper<List<StoreThemeImage>, ThemeImagesViewModel> {
    @Override
    public ThemeImagesViewModel call(List<StoreThemeImage> storeThemeImages) {
        ArrayList<String> previewImages = new ArrayList<>();
        for (StoreThemeImage storeThemeImage : storeThemeImages) {
            previewImages.add(storeThemeImage.link());
        }
        return ThemeImagesViewModel.create(previewImages);
    }
}
