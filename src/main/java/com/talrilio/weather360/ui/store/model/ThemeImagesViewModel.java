/*
 * Abstract image-list value; create returns an instance whose equality follows the list's
 * contents.
 */
package com.talrilio.weather360.ui.store.model;

import java.util.List;

public abstract class ThemeImagesViewModel {
    public static ThemeImagesViewModel create(List<String> images) {
        return new AutoValue_ThemeImagesViewModel(images);
    }

    public abstract List<String> getImages();
}
