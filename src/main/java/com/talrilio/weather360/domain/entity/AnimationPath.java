/*
 * Abstract value type holding three File locations for an animation; create is its factory and
 * passes all three to AutoValue_AnimationPath, which rejects null for each.
 */
package com.talrilio.weather360.domain.entity;

import java.io.File;

/**
 * Contains necessary path to create animation
 */
public abstract class AnimationPath {

    public abstract File animationFolder();

    public abstract File textureAtlas();

    public abstract File animationsLayers();

    public static AnimationPath create(
            File animationFolder,
            File textureAtlas,
            File animationsLayers) {
        return new AutoValue_AnimationPath(
                animationFolder,
                textureAtlas,
                animationsLayers);
    }
}
