/*
 * Turns a theme into its set of detail-icon paths by calling ThemedIconPaths.buildDetailPaths.
 * getDetailCondition flatMaps the current theme through it.
 */
package com.talrilio.weather360.data.icon;

import com.talrilio.weather360.domain.entity.Theme;

import rx.Observable;
import rx.functions.Func1;

final class ThemePathFunction implements Func1<Theme, Observable> {
    private final ThemedIconPaths owner;

    private ThemePathFunction(ThemedIconPaths owner) {
        this.owner = owner;
    }

    public static Func1 of(ThemedIconPaths owner) {
        return new ThemePathFunction(owner);
    }

    @Override
    public Observable call(Theme theme) {
        return owner.buildDetailPaths(theme);
    }
}
