/*
 * Parcelable store theme value with an id, name, preview image URL and SKU. create returns the
 * concrete immutable instance, which throws NullPointerException if any string is null.
 */
package com.talrilio.weather360.ui.store.model;

import android.os.Parcelable;

public abstract class StoreThemeViewModel implements Parcelable {

    public static StoreThemeViewModel create(long id, String name, String previewImageURL, String sku) {
        return new AutoValue_StoreThemeViewModel(id, name, previewImageURL, sku);
    }

    public abstract long getId();

    public abstract String getName();

    public abstract String getPreviewImageURL();

    public abstract String getSku();
}
