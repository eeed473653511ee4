/*
 * Immutable holder behind AnimationPath.create: the constructor rejects null for each of the three
 * Files, and the accessors return them unchanged. equals, hashCode and toString are built from
 * those same three fields, so two instances with equal paths are interchangeable as map keys.
 */
package com.talrilio.weather360.domain.entity;

import java.io.File;

final class AutoValue_AnimationPath extends AnimationPath {

    private final File animationFolder;
    private final File textureAtlas;
    private final File animationsLayers;

    AutoValue_AnimationPath(File animationFolder, File textureAtlas, File animationsLayers) {
        // Checks run in parameter order, so when several arguments are null the exception names
        // the first one, e.g. animationFolder before textureAtlas.
        if (animationFolder == null) {
            throw new NullPointerException("Null animationFolder");
        }
        this.animationFolder = animationFolder;
        if (textureAtlas == null) {
            throw new NullPointerException("Null textureAtlas");
        }
        this.textureAtlas = textureAtlas;
        if (animationsLayers == null) {
            throw new NullPointerException("Null animationsLayers");
        }
        this.animationsLayers = animationsLayers;
    }

    @Override
    public File animationFolder() {
        return animationFolder;
    }

    @Override
    public File textureAtlas() {
        return textureAtlas;
    }

    @Override
    public File animationsLayers() {
        return animationsLayers;
    }

    @Override
    public String toString() {
        return "AnimationPath{"
                + "animationFolder=" + animationFolder + ", "
                + "textureAtlas=" + textureAtlas + ", "
                + "animationsLayers=" + animationsLayers
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any AnimationPath subtype and reads the other side through its accessors, so the
        // comparison does not depend on the other object's fields.
        if (o instanceof AnimationPath) {
            AnimationPath that = (AnimationPath) o;
            return (this.animationFolder.equals(that.animationFolder()))
                    && (this.textureAtlas.equals(that.textureAtlas()))
                    && (this.animationsLayers.equals(that.animationsLayers()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing in
        // the field's hash; int overflow simply wraps.
        h *= 1000003;
        h ^= animationFolder.hashCode();
        h *= 1000003;
        h ^= textureAtlas.hashCode();
        h *= 1000003;
        h ^= animationsLayers.hashCode();
        return h;
    }

}
