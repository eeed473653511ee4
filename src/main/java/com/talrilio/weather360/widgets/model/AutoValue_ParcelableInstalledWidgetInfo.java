/*
 * Parcelable form of the installed-widget value: writeToParcel writes type, preview path and theme
 * id as tagged values, and the private Parcel constructor reads them back in that same order
 * through CREATOR.
 */
package com.talrilio.weather360.widgets.model;

import android.os.Parcel;

import com.talrilio.weather360.domain.entity.widget.WidgetTypes;

final class AutoValue_ParcelableInstalledWidgetInfo extends $AutoValue_ParcelableInstalledWidgetInfo {
    public static final Creator<AutoValue_ParcelableInstalledWidgetInfo> CREATOR = new Creator<AutoValue_ParcelableInstalledWidgetInfo>() {
        @Override
        public AutoValue_ParcelableInstalledWidgetInfo createFromParcel(Parcel in) {
            return new AutoValue_ParcelableInstalledWidgetInfo(in);
        }

        @Override
        public AutoValue_ParcelableInstalledWidgetInfo[] newArray(int size) {
            return new AutoValue_ParcelableInstalledWidgetInfo[size];
        }
    };
    /**
     * Passed to readValue so classes stored in the parcel resolve with this class's loader.
     */
    private static final ClassLoader classLoader = AutoValue_ParcelableInstalledWidgetInfo.class.getClassLoader();

    private AutoValue_ParcelableInstalledWidgetInfo(Parcel in) {
        // Order must match writeToParcel; the theme id comes back as a boxed Integer and is
        // unboxed into the int parameter.
        this(
                (WidgetTypes) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (Integer) in.readValue(classLoader));
    }

    public AutoValue_ParcelableInstalledWidgetInfo(WidgetTypes widgetType, String widgetPreviewPath, int themeId) {
        super(widgetType, widgetPreviewPath, themeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(widgetType());
        dest.writeValue(widgetPreviewPath());
        dest.writeValue(themeId());
    }
}
