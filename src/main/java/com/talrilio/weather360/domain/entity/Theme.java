/*
 * Describes a theme as an immutable value: an int id, a name, a preview image file and the theme's
 * widgets.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;
import com.talrilio.weather360.domain.entity.widget.ThemeWidget;

import java.io.File;
import java.util.ArrayList;

@AutoValue
public abstract class Theme {
    public static Theme create(int id,
                               String name,
                               File previewImage,
                               ArrayList<ThemeWidget> widgets){
        return new AutoValue_Theme(
                id,
                name,
                previewImage,
                widgets
        );
    }
    public abstract int id();
    public abstract String name();
    public abstract File previewImage();
    /**
     * Declared as ArrayList rather than List, so create and its callers must use that concrete
     * type.
     */
    public abstract ArrayList<ThemeWidget> widgets();

}
