/*
 * Turns a theme into the path of one condition icon by calling ThemedIconPaths.buildConditionPath
 * with a condition and day flag fixed when the function is created.
 */
package com.talrilio.weather360.data.icon;

import com.talrilio.weather360.domain.entity.Theme;
import com.talrilio.weather360.domain.entity.WeatherCondition;

import rx.Observable;
import rx.functions.Func1;

final class ConditionPathFunction implements Func1<Theme, Observable> {
    private final ThemedIconPaths owner;
    private final WeatherCondition condition;
    private final boolean isDay;

    private ConditionPathFunction(ThemedIconPaths owner, WeatherCondition condition, boolean isDay) {
        this.owner = owner;
        this.condition = condition;
        this.isDay = isDay;
    }

    /**
     * Each call makes a new function bound to one condition and day flag. The raw Func1 return
     * type lets formatCondition hand it straight to flatMap.
     */
    public static Func1 of(ThemedIconPaths owner, WeatherCondition condition, boolean isDay) {
        return new ConditionPathFunction(owner, condition, isDay);
    }

    @Override
    public Observable call(Theme theme) {
        return owner.buildConditionPath(condition, isDay, theme);
    }
}
