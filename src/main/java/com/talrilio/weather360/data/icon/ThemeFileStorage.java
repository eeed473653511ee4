/*
 * Maps theme ids to paths under the app's private files directory, laid out as themes/<id>/
 * holding info.json, preview.png, widgets/<type>/, weatherIcons/ and animation/. Only
 * getThemesDir, getNamedDir and getThemeDir create folders, each with a single-level mkdir. Every
 * per-theme path builds on getThemeDir, so asking for any such path creates themes/<id> as a side
 * effect.
 */
package com.talrilio.weather360.data.icon;

import android.content.Context;

import com.talrilio.weather360.domain.entity.widget.WidgetTypes;

import java.io.File;

public class ThemeFileStorage {

    private Context context;

    public ThemeFileStorage(Context context) {
        this.context = context;
    }

    public File getThemesDir() {
        File file = new File(context.getFilesDir() + File.separator + "themes");
        if (!file.exists())
            file.mkdir();
        return file;
    }

    public File getWeatherIconsDir(int themeId) {
        return getThemeSubDir(themeId, "weatherIcons");
    }

    public File getWidgetDir(int themeId, WidgetTypes type) {
        // The folder is named from type.getType(), giving themes/<id>/widgets/<that value>.
        return new File(getWidgetsDir(themeId), "" + type.getType());
    }

    public File getThemeSubDir(int themeId, String sub) {
        return new File(getThemeDir(themeId).getPath() + File.separator + sub);
    }

    /**
     * Takes a folder rather than an id, so a staged import can be read before its theme id is
     * known.
     */
    public File getThemeInfoFile(File dir) {
        timber.log.Timber.i("getting theme info for #" + dir.getName());
        return new File(dir, "info.json");
    }

    public File getNamedDir(String name) {
        File file = new File(getThemesDir().getPath() + File.separator + name);
        if (!file.exists())
            file.mkdir();
        return file;
    }

    public File getAnimationDir(int themeId) {
        return getThemeSubDir(themeId, "animation");
    }

    public File getTextureAtlasFile(int themeId) {
        return new File(getAnimationDir(themeId) + File.separator + "texture.atlas");
    }

    public File getAnimationLayersFile(int themeId) {
        return new File(getAnimationDir(themeId) + File.separator + "animationsLayers.json");
    }

    public File getThemeInfoFile(int themeId) {
        timber.log.Timber.i("getting theme info for #" + themeId);
        return new File(getThemeDir(themeId) + File.separator + "info.json");
    }

    public File getWidgetsDir(int themeId) {
        return getThemeSubDir(themeId, "widgets");
    }

    public File getPreviewFile(int themeId) {
        return new File(getThemeDir(themeId), "preview.png");
    }

    public File getThemeDir(int themeId) {
        File r = new File(getThemesDir().getPath() + File.separator + themeId);
        if (!r.exists())
            r.mkdir();
        return r;
    }
}
