/*
 * Turns the current theme into the three file locations its animation needs. The theme comes from
 * ThemeRepository and the paths come from ThemeFileStorage. Each emission of the current-theme
 * stream is mapped through AnimationPathFunc, which calls back into toAnimationPath.
 */
package com.talrilio.weather360.data.icon;

import com.talrilio.weather360.domain.entity.AnimationPath;
import com.talrilio.weather360.domain.entity.Theme;
import com.talrilio.weather360.domain.repository2.ThemeRepository;

import java.io.File;

public class AnimationPathRepository implements com.talrilio.weather360.domain.repository2.AnimationPathRepository {
    private ThemeRepository themeSource;
    private ThemeFileStorage storage;

    public AnimationPathRepository(ThemeRepository themeSource, ThemeFileStorage storage) {
        this.themeSource = themeSource;
        this.storage = storage;
    }

    AnimationPath toAnimationPath(Theme theme) {
        timber.log.Timber.i("default theme for animation is " + theme.id());
        File animationLayersFile = storage.getAnimationLayersFile(theme.id());
        File textureAtlasFile = storage.getTextureAtlasFile(theme.id());
        // The atlas folder is the animation directory, because getTextureAtlasFile places
        // texture.atlas directly inside it.
        File atlasFolder = textureAtlasFile.getParentFile();
        return AnimationPath.create(atlasFolder, textureAtlasFile, animationLayersFile);
    }

    @Override
    public rx.Observable<AnimationPath> getAnimationPath() {
        return themeSource.getCurrentTheme().map(AnimationPathFunc.create(this));
    }
}
