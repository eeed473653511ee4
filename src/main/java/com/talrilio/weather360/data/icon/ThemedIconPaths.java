/*
 * Builds file paths to themed weather images. Methods tied to the current theme get the theme from
 * ThemeRepository and flatMap it through ThemePathFunction or ConditionPathFunction, which call
 * back into the package-private build methods. formatConditionWithLimit and formatStatus take a
 * theme id directly and emit at once. Each path is a ThemeFileStorage directory plus a file name
 * derived from the weather condition and day flag, ending in ".png". Icon names use underscores
 * with a _day or _night suffix, while widget backgrounds use hyphens with -day-bg or -night-bg.
 */
package com.talrilio.weather360.data.icon;

import com.talrilio.weather360.domain.entity.DetailCondition;
import com.talrilio.weather360.domain.entity.Theme;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;

import rx.Observable;

public class ThemedIconPaths implements WidgetTextFormatter {
    private final ThemeRepository themeSource;
    private final ThemeFileStorage directoryResolver;

    public ThemedIconPaths(ThemeRepository themeSource, ThemeFileStorage directoryResolver) {
        this.themeSource = themeSource;
        this.directoryResolver = directoryResolver;
    }

    @Override
    public Observable<DetailCondition> getDetailCondition() {
        return themeSource
                .getCurrentTheme()
                .flatMap(ThemePathFunction.of(this));
    }

    Observable buildDetailPaths(Theme theme) {
        // All six detail icons share the theme's weather-icon directory and differ only in base
        // name, for example "<dir>/uv.png".
        String path = directoryResolver.getWeatherIconsDir(theme.id()).getPath();
        return Observable.just(DetailCondition.create(
                String.format("%s/%s.png", path, "cloud_cover"),
                String.format("%s/%s.png", path, "dew"),
                String.format("%s/%s.png", path, "wind_direction"),
                String.format("%s/%s.png", path, "uv"),
                String.format("%s/%s.png", path, "feels_like"),
                String.format("%s/%s.png", path, "precipitation")));
    }

    @Override
    public Observable<String> formatCondition(WeatherCondition condition, boolean isDay) {
        // Emits one path for each theme that getCurrentTheme emits, so later theme changes produce
        // new paths.
        return themeSource
                .getCurrentTheme()
                .flatMap(ConditionPathFunction.of(this, condition, isDay));
    }

    @Override
    public Observable<String> formatConditionWithLimit(WeatherCondition condition, boolean isDay, int backgroundId) {
        // backgroundId is used as the theme id, so this result does not depend on
        // ThemeRepository's current theme.
        String background = directoryResolver.getWeatherIconsDir(backgroundId).getPath();
        // Starting from "clear_" means any condition without a case falls back to the clear image.
        // A null condition throws NullPointerException at the switch.
        String prefix = "clear_";
        switch (condition) {
            case CLEAR:
                prefix = "clear_";
                break;
            case PARTLY_CLOUDY:
                prefix = "partly_cloudy_";
                break;
            case CLOUDY:
                prefix = "cloudy_";
                break;
            case RAINY:
                prefix = "rainy_";
                break;
            // In this icon set, both thunder variants reuse the plain rain and snow images, unlike
            // formatStatus.
            case RAINY_WITH_THUNDER:
                prefix = "rainy_";
                break;
            case SNOWY:
                prefix = "snowy_";
                break;
            case SNOWY_WITH_THUNDER:
                prefix = "snowy_";
                break;
            case THUNDERSTORM:
                // THUNDERSTORM maps to the "stormy_" file rather than to a name matching the
                // constant.
                prefix = "stormy_";
                break;
            case FOGGY:
                prefix = "foggy_";
                break;
            case WINDY:
                prefix = "windy_";
                break;
        }
        // Example: PARTLY_CLOUDY at night gives "<dir>/partly_cloudy_night.png".
        return Observable.just(String.format("%s/%s.png", background, isDay ? prefix + "day" : prefix + "night"));
    }

    /**
     * Uses the same naming as formatConditionWithLimit, but the directory comes from theme.id().
     * It is reached through ConditionPathFunction from formatCondition.
     */
    Observable buildConditionPath(WeatherCondition condition, boolean isDay, Theme theme) {
        String path = directoryResolver.getWeatherIconsDir(theme.id()).getPath();
        String prefix = "clear_";
        switch (condition) {
            case CLEAR:
                prefix = "clear_";
                break;
            case PARTLY_CLOUDY:
                prefix = "partly_cloudy_";
                break;
            case CLOUDY:
                prefix = "cloudy_";
                break;
            case RAINY:
                prefix = "rainy_";
                break;
            case RAINY_WITH_THUNDER:
                prefix = "rainy_";
                break;
            case SNOWY:
                prefix = "snowy_";
                break;
            case SNOWY_WITH_THUNDER:
                prefix = "snowy_";
                break;
            case THUNDERSTORM:
                prefix = "stormy_";
                break;
            case FOGGY:
                prefix = "foggy_";
                break;
            case WINDY:
                prefix = "windy_";
                break;
        }
        // Example: CLEAR by day gives "<dir>/clear_day.png".
        return Observable.just(String.format("%s/%s.png", path, isDay ? prefix + "day" : prefix + "night"));
    }

    @Override
    public Observable<String> formatStatus(WeatherStatus weatherStatus, WidgetTypes types, int backgroundId) {
        // The widget directory depends on both the theme id and the widget type.
        String background = directoryResolver.getWidgetDir(backgroundId, types).getPath();
        String prefix = "clear-";
        // The day flag here comes from weatherStatus.isDay(), not from a separate parameter.
        switch (weatherStatus.weatherStatus()) {
            case CLEAR:
                prefix = "clear-";
                break;
            case PARTLY_CLOUDY:
                prefix = "partly-cloudy-";
                break;
            case CLOUDY:
                prefix = "cloudy-";
                break;
            case RAINY:
                prefix = "rainy-";
                break;
            case RAINY_WITH_THUNDER:
                // Widget backgrounds have their own thunder images, so "rainy-thunder-" differs
                // from plain "rainy-".
                prefix = "rainy-thunder-";
                break;
            case SNOWY:
                prefix = "snowy-";
                break;
            case SNOWY_WITH_THUNDER:
                prefix = "snowy-thunder-";
                break;
            case THUNDERSTORM:
                prefix = "thunderstorm-";
                break;
            case FOGGY:
                prefix = "foggy-";
                break;
            case WINDY:
                prefix = "windy-";
                break;
        }
        // Example: SNOWY_WITH_THUNDER by day gives "<dir>/snowy-thunder-day-bg.png".
        return Observable.just(String.format("%s/%s.png", background, weatherStatus.isDay() ? prefix + "day-bg" : prefix + "night-bg"));
    }
}
