/*
 * Abstract value type pairing a widget type and size with a preview background file; create takes
 * size first but hands type first to the implementation.
 */
package com.talrilio.weather360.domain.entity.widget;

import java.io.File;

public abstract class ThemeWidget {

    public static ThemeWidget create(WidgetSizes size, WidgetTypes type, File previewBackgroundImage) {
        return new AutoValue_ThemeWidget(type, size, previewBackgroundImage);
    }

    public abstract File previewBackgroundImage();

    public abstract WidgetSizes size();

    public abstract WidgetTypes type();

}
