/*
 * Loads installed themes from the app's themes directory. Each theme's info.json is parsed by Gson
 * into a WidgetGroup and then turned into a Theme with widget preview files. Loading is deferred
 * through ThemeLoadFunc (readThemeInfo) and mapped through ThemeBuildFunc (buildTheme), so nothing
 * is read before subscription. The theme last built as current is kept in memory and served
 * without touching disk, while its id is persisted in PreferenceStore.
 */
package com.talrilio.weather360.data.icon;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.widget.WidgetConfig;
import com.talrilio.weather360.data.widget.WidgetGroup;
import com.talrilio.weather360.domain.entity.Theme;
import com.talrilio.weather360.domain.entity.widget.ThemeWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.domain.repository2.ThemeRepository;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class LocalThemeRepository implements ThemeRepository {
    private final PreferenceStore themeDataSource;
    private final Gson gson;
    private final ThemeFileStorage fileStorage;
    /**
     * Only buildTheme sets this, and only when its flag is true. Until then it is null, so the
     * first getCurrentTheme reads from disk.
     */
    private Theme currentTheme = null;

    public LocalThemeRepository(PreferenceStore themeDataSource,
                                Gson gson,
                                ThemeFileStorage fileStorage) {
        this.themeDataSource = themeDataSource;
        this.gson = gson;
        this.fileStorage = fileStorage;
    }

    /**
     * Because of defer, readThemeInfo runs on each subscription rather than at this call. The flag
     * travels on to buildTheme so it knows whether to cache the result.
     */
    private rx.Observable<Theme> loadTheme(int themeId, boolean currentTheme) {
        return rx.Observable.defer(ThemeLoadFunc.create(this, themeId))
                .map(ThemeBuildFunc.create(this, themeId, currentTheme));
    }

    Theme buildTheme(int themeId, boolean currentTheme, WidgetGroup widgetGroup) {
        ArrayList<ThemeWidget> widgets = new ArrayList<>();
        for (WidgetConfig config : widgetGroup.getWidgets()) {
            // The preview path uses the id read from info.json, not themeId. For example, a group
            // with id 3 gives themes/3/widgets/<type>/preview.png. It goes through getThemeDir,
            // which creates themes/<id> if it is absent.
            final File iconsFile = new File(fileStorage.getWidgetDir(widgetGroup.getId(), config.getType()),
                    "preview.png");
            ThemeWidget widget = ThemeWidget.create(config.getSize(), config.getType(), iconsFile);
            widgets.add(widget);
        }

        Theme theme = Theme.create(themeId, widgetGroup.getName(),
                fileStorage.getPreviewFile(themeId), widgets);
        // Caching happens inside the map step, so the cache changes only when a subscriber
        // actually runs the load.
        if (currentTheme)
            this.currentTheme = theme;
        return theme;
    }

    /**
     * Returns the current theme.
     * If there is any theme chosen before, returns current theme.
     * Otherwise, get default theme.
     */
    @Override
    public rx.Observable<Theme> getCurrentTheme() {
        rx.Observable<Theme> theme;
        if (currentTheme != null) {
            timber.log.Timber.i("using cached theme#" + currentTheme.id());
            theme = rx.Observable.just(currentTheme);
        } else {
            theme = loadTheme(themeDataSource.getDefaultThemeId(), true);
        }
        return theme;
    }

    /**
     * Get theme by theme ID and store it as the default theme.
     *
     * @param id ID of the theme
     */
    @Override
    public rx.Observable<Theme> getTheme(int id) {
        // The id is stored before anything subscribes, so it stays persisted even if reading that
        // theme fails later.
        themeDataSource.setDefaultThemeId(id);
        return loadTheme(id, true);
    }

    /**
     * Returns list of all themes.
     *
     * @return a list of all themes.
     */
    @Override
    public rx.Observable<List<Theme>> getThemes() {
        return rx.Observable.defer(ThemeListLoadFunc.create(this)).toList();
    }

    /**
     * Emits one WidgetGroup, or an error observable if info.json is missing or cannot be parsed.
     * The inner finally closes the reader before a parse failure reaches the outer catches.
     */
    rx.Observable readThemeInfo(int themeId) {
        try {
            timber.log.Timber.i("trying to get theme #" + themeId);
            final JsonReader reader = new JsonReader(new FileReader(fileStorage.getThemeInfoFile(themeId)));
            WidgetGroup group;
            try {
                group = gson.fromJson(reader, WidgetGroup.class);
            } finally {
                reader.close();
            }

            timber.log.Timber.i("got the theme :))");
            // return default widget
            if (group == null) {
                // The substitute group has id 1, so buildTheme looks for widget previews under
                // theme 1 whatever themeId was asked for.
                List<WidgetConfig> configs = new ArrayList<>();
                configs.add(new WidgetConfig(WidgetSizes.Widget_4x2, WidgetTypes.Widget_4x2_1));

                group = new WidgetGroup(1, "Material", configs);
            }
            return rx.Observable.just(group);
        } catch (FileNotFoundException e) {
            return rx.Observable.error((Throwable) e);
        } catch (Exception e) {
            return rx.Observable.error((Throwable) e);
        }
    }

    rx.Observable listLocalThemes() {
        File themesDir = fileStorage.getThemesDir();
        List<rx.Observable<Theme>> observables = new ArrayList<>();

        // Only directories pass the filter. Listed themes load with the flag false, so building
        // the list never replaces the cached current theme.
        for (File file : themesDir.listFiles(ThemeDirectoryFilter.get())) {
            try {
                if (file.length() > 0)
                    observables.add(loadTheme(Integer.parseInt(file.getName()), false));
            } catch (Exception e) {
                // folders whose name is not a theme id are skipped
            }
        }
        // With no theme folders, merge completes at once and getThemes emits an empty list. If any
        // single load fails, for example a folder without info.json, the merge ends with that
        // error and no list is emitted.
        return rx.Observable.merge(observables);
    }
}
