/*
 * Abstract value type for an intro theme; create returns an IntroThemeValue, which rejects a null
 * name or description.
 */
package com.talrilio.weather360.ui.intro.third.themes;

public abstract class IntroTheme {

    public abstract int getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract int getIconResId();

    public static IntroTheme create(int id, String name, String description, int iconResId) {
        return new IntroThemeValue(id, name, description, iconResId);
    }
}
