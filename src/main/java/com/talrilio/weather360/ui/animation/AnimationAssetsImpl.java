/*
 * Reads an animation description from a JSON file, then loads the images and particle effects its
 * layers refer to and hands them out by name. setPath must be called before load, because load
 * takes every file location from the path object. Images come either from one texture atlas, when
 * that file exists, or from one PNG per distinct layer image name in the animation folder.
 * Particle effects take their images from whichever of these is in use. release disposes the
 * loaded textures and effects, and load calls it itself before loading them again.
 */
package com.talrilio.weather360.ui.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.talrilio.weather.animation.actors.AnimationLayersKt;
import com.talrilio.weather.animation.assets.AnimationAssets;
import com.talrilio.weather.animation.common.model.AnimationLayers;
import com.talrilio.weather.animation.common.model.Layer;
import com.talrilio.weather360.domain.entity.AnimationPath;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnimationAssetsImpl implements AnimationAssets {

    private final Gson gson;
    /**
     * Parsed only on the first load; the loaded flag makes later loads reuse these layers instead
     * of reading the JSON again.
     */
    private AnimationLayers layers = null;
    private TextureAtlas atlas = null;
    /**
     * Filled only when no atlas file exists, keyed by layer image name without the ".png" suffix.
     */
    private HashMap<String, Texture> regions = null;
    /**
     * Keyed by the particle effect name from the layer; the same name is the effect's file name
     * inside the animation folder.
     */
    private HashMap<String, ParticleEffect> effects = null;
    private boolean loaded = false;
    private AnimationPath path = null;

    public AnimationAssetsImpl(Gson gson) {
        this.gson = gson;
    }

    @Override
    public ParticleEffect getEffect(String effectName) {
        // Requires load to have run, since effects is null until then; an unknown name gives null.
        return effects.get(effectName);
    }

    @Override
    public AnimationLayers getLayers() {
        return layers;
    }

    public void setPath(AnimationPath path) {
        this.path = path;
    }

    @Override
    public Sprite getRegion(String name) {
        // With an atlas each call creates a new Sprite from the named region; otherwise the Sprite
        // wraps the per-image Texture, which all sprites of that name share.
        return atlas != null ? atlas.createSprite(name) : new Sprite(regions.get(name));
    }

    @Override
    public Sprite getRepeatingRegion(String name) {
        return getRegion(name);
    }

    public boolean hasPath() {
        return this.path != null;
    }

    /**
     * Needs setPath first; an unreadable layers file surfaces as an IOException before any texture
     * is touched.
     */
    public void load() throws IOException {
        if (!loaded) {
            timber.log.Timber.d("Start loading animation assets....");
            // loading layers
            JsonReader reader = new JsonReader(new FileReader(path.animationsLayers()));
            // The finally closes the reader even when parsing throws.
            try {
                layers = gson.fromJson(reader, AnimationLayers.class);
            } finally {
                reader.close();
            }
            loaded = true;
        }
        // Disposes whatever an earlier load created before new textures and effects replace it.
        release();
        // loading textures
        if (path.textureAtlas().exists()) {
            atlas = new TextureAtlas(Gdx.files.absolute(path.textureAtlas().getPath()));
        } else {
            regions = new HashMap<>();
            // Each layer list is walked, and an image name seen before reuses its Texture. For
            // example, two layers with image "cloud" load cloud.png only once.
            for (ArrayList<Layer> layerArrayList : AnimationLayersKt.getAllLayerLists(layers)) {
                for (Layer layer : layerArrayList) {
                    if (!regions.containsKey(layer.getImage())) {
                        File image = new File(path.animationFolder(), layer.getImage() + ".png");
                        Texture region = new Texture(Gdx.files.absolute(image.getPath()));
                        regions.put(layer.getImage(), region);
                    }
                }
            }
        }
        // loading effects
        effects = new HashMap<>();
        for (ArrayList<Layer> layerList : AnimationLayersKt.getAllLayerLists(layers)) {
            for (Layer childLayer : layerList) {
                // Layers without a particle effect are skipped, and an effect name already in the
                // map is not loaded twice.
                if (childLayer.getParticleEffect() != null && !effects.containsKey(childLayer.getParticleEffect().getName())) {
                    String effectName = childLayer.getParticleEffect().getName();
                    ParticleEffect effect = new ParticleEffect();
                    String path = new File(this.path.animationFolder(), effectName).getAbsolutePath();
                    // With an atlas the effect's images are looked up as regions in it; without
                    // one they are read as files from the animation folder.
                    if (atlas != null) {
                        effect.load(Gdx.files.absolute(path), atlas);
                    } else {
                        effect.load(Gdx.files.absolute(path), Gdx.files.absolute(this.path.animationFolder().getAbsolutePath()));
                    }
                    effects.put(effectName, effect);
                }
            }
        }
    }

    /**
     * Each field is null-checked, so a call before any load does nothing. Entries are disposed
     * before the maps are emptied, so no loaded resource is left undisposed.
     */
    public void release() {
        if (atlas != null) {
            atlas.dispose();
        }
        if (effects != null) {
            for (Map.Entry<String, ParticleEffect> effectEntry : effects.entrySet()) {
                effectEntry.getValue().dispose();
            }
            effects.clear();
        }
        if (regions != null) {
            for (Map.Entry<String, Texture> regionEntry : regions.entrySet()) {
                regionEntry.getValue().dispose();
            }
            regions.clear();
        }
    }
}
