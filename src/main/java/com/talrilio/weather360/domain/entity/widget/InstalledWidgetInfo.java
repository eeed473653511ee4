/*
 * Abstract value type for an installed widget's type, preview path and theme id; create returns
 * the null-checking implementation.
 */
package com.talrilio.weather360.domain.entity.widget;

public abstract class InstalledWidgetInfo {

    public static InstalledWidgetInfo create(WidgetTypes widgetType, String widgetPreviewPath,
                                             int themeId) {
        return new AutoValue_InstalledWidgetInfo(widgetType, widgetPreviewPath, themeId);
    }

    public abstract int themeId();

    public abstract String widgetPreviewPath();

    public abstract WidgetTypes widgetType();
}
