/*
 * Public face of the installed-widget value type: both factories return the parcelable AutoValue
 * subclass, and fromInstalledWidgetInfo copies the three fields of a domain InstalledWidgetInfo
 * into it.
 */
package com.talrilio.weather360.widgets.model;

import android.os.Parcelable;

import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;

public abstract class ParcelableInstalledWidgetInfo implements Parcelable {
    public static ParcelableInstalledWidgetInfo fromInstalledWidgetInfo(InstalledWidgetInfo widgetInfo) {
        // A null type or preview path from widgetInfo makes the constructor throw
        // NullPointerException.
        return create(widgetInfo.widgetType(), widgetInfo.widgetPreviewPath(), widgetInfo.themeId());
    }

    public static ParcelableInstalledWidgetInfo create(WidgetTypes widgetType, String widgetPreviewPath, int themeId) {
        return new AutoValue_ParcelableInstalledWidgetInfo(widgetType, widgetPreviewPath, themeId);
    }

    public abstract WidgetTypes widgetType();

    public abstract String widgetPreviewPath();

    public abstract int themeId();
}
