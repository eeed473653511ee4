/*
 * Adds Parcelable support to the store theme value so it can travel in a Bundle or Intent.
 * writeToParcel writes the four values in order with writeValue, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. Changing the order on only one side
 * would mix up the fields.
 */
package com.talrilio.weather360.ui.store.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_StoreThemeViewModel extends $AutoValue_StoreThemeViewModel {

    public static final Parcelable.Creator<AutoValue_StoreThemeViewModel> CREATOR
            = new Parcelable.Creator<AutoValue_StoreThemeViewModel>() {
        @Override
        public AutoValue_StoreThemeViewModel createFromParcel(Parcel in) {
            return new AutoValue_StoreThemeViewModel(in);
        }

        @Override
        public AutoValue_StoreThemeViewModel[] newArray(int size) {
            return new AutoValue_StoreThemeViewModel[size];
        }
    };

    private static final ClassLoader CLASS_LOADER = AutoValue_StoreThemeViewModel.class.getClassLoader();

    public AutoValue_StoreThemeViewModel(
            long id,
            String name,
            String previewImageURL,
            String sku) {
        super(id, name, previewImageURL, sku);
    }

    private AutoValue_StoreThemeViewModel(Parcel in) {
        // readValue returns boxed objects: the Long is unboxed for the id, and the strings pass
        // through the super constructor's null checks.
        this(
                (Long) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER)
        );
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a long and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getName());
        dest.writeValue(getPreviewImageURL());
        dest.writeValue(getSku());
    }

}
