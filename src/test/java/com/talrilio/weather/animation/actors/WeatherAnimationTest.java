/*
 * Drives WeatherAnimation from Gson-parsed theme layers with no GPU and no native libraries. noGl
 * installs proxy GL and graphics objects, and ThemeAssets hands out 1x1 textures while recording
 * each sprite and its image name. build constructs the animation with a 480x800 camera, and drawn
 * renders one frame into a Batch that records what it draws. Each test builds, advances the
 * TweenManager or the animation, then checks position, opacity, rotation, flip or the drawn
 * images. setUp must run noGl before any Texture exists and register the accessor before any
 * build.
 */
package com.talrilio.weather.animation.actors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.GLOnlyTextureData;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.gson.Gson;
import com.talrilio.weather.animation.anchor.AnchoredSprite;
import com.talrilio.weather.animation.assets.AnimationAssets;
import com.talrilio.weather.animation.common.model.AnimationLayers;
import com.talrilio.weather.animation.common.model.AnimationsType;
import com.talrilio.weather.animation.tween.SpriteAccessor;
import com.talrilio.weather.animation.viewport.AspectFitter;
import com.talrilio.weather.animation.viewport.ViewportDrawable;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The actors that a theme's layers become, with no GL and no natives: textures over a GL that does
 * nothing, a 480x800 screen, and a batch that records what is drawn.
 */
public class WeatherAnimationTest {

    /** Answers for Gdx.gl and Gdx.graphics; called before any texture is made. */
    public static void noGl() {
        // Turns off native library loading, so creating textures relies only on the proxies
        // installed below.
        GdxNativesLoader.disableNativesLoading = true;
        // An empty answer map makes every GL call return false, 0, 0f or null, so texture creation
        // does nothing.
        Gdx.gl = blank(GL20.class, Collections.emptyMap());
        Map<String, Object> screen = new HashMap<>();
        // These sizes agree with camera(), which fits the same 480x800 screen.
        screen.put("getWidth", 480);
        screen.put("getHeight", 800);
        Gdx.graphics = blank(Graphics.class, screen);
    }

    @SuppressWarnings("unchecked")
    private static <T> T blank(Class<T> type, Map<String, Object> answers) {
        // Answers are matched by method name alone, so every overload of a name gets the same
        // answer.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            if (result == boolean.class) {
                return false;
            }
            // Only boolean, int and float return types get a zero default; any other return type
            // gets null.
            return result == int.class ? (Object) 0 : result == float.class ? (Object) 0f : null;
        });
    }

    /** The assets seam: the given layers, and a blank texture per image, remembered by name. */
    public static class ThemeAssets implements AnimationAssets {
        private final AnimationLayers layers;
        /**
         * Keyed by the Texture that each getRegion call creates, so drawn can map a drawn texture
         * back to its image name.
         */
        public final Map<Texture, String> images = new HashMap<>();
        /**
         * Kept in request order, so sprites.get(0) is the sprite for the first region the
         * animation asked for.
         */
        public final List<Sprite> sprites = new ArrayList<>();

        public ThemeAssets(AnimationLayers layers) {
            this.layers = layers;
        }

        @Override
        public Sprite getRegion(String name) {
            // Each call makes a new 1x1 texture, so two layers that use the same image still get
            // distinct textures and sprites.
            Texture texture = new Texture(new GLOnlyTextureData(1, 1, 0, GL20.GL_RGBA, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE));
            images.put(texture, name);
            Sprite sprite = new Sprite(texture);
            sprites.add(sprite);
            return sprite;
        }

        @Override
        public AnimationLayers getLayers() {
            return layers;
        }

        @Override
        public Sprite getRepeatingRegion(String name) {
            return getRegion(name);
        }

        @Override
        public ParticleEffect getEffect(String name) {
            // A layer that asks for a particle effect fails the test as soon as it requests one.
            throw new AssertionError("no particle effect expected: " + name);
        }
    }

    /** The camera that AnimationScreen.create builds for a 480x800 screen. */
    public static ViewportDrawable camera() {
        return new ViewportDrawable(new AspectFitter(480f, 800f, 600f, 854f).fit(480f, 800f), 0f, 0f);
    }

    /** Builds the animation of the type as AnimationScreen.switchAnimation does. */
    public static WeatherAnimation build(AnimationsType type, ThemeAssets assets, TweenManager tweens) {
        WeatherAnimation animation = new WeatherAnimation(type, assets, camera(), tweens);
        animation.setCamera(camera());
        return animation;
    }

    /** Names the images that one frame of the animation draws. */
    public static List<String> drawn(WeatherAnimation animation, ThemeAssets assets) {
        List<String> names = new ArrayList<>();
        // Only calls named draw are recorded, and their first argument is taken as a Texture;
        // every other Batch call returns null.
        animation.draw((Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[]{Batch.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("draw")) {
                        names.add(assets.images.get((Texture) args[0]));
                    }
                    return null;
                }));
        return names;
    }

    @Before
    public void setUp() {
        noGl();
        // Lets the tween engine animate AnchoredSprite targets through SpriteAccessor; it must be
        // registered before build starts any layer's tweens.
        Tween.registerAccessor(AnchoredSprite.class, new SpriteAccessor());
    }

    @Test
    public void aLayersTweensFadeTurnAndMoveItsSprite() {
        String json = "{'clear-day': [{'name': 'kite', 'image': 'kite', 'x': 100, 'y': 100, 'width': 40, 'height': 20,"
                + " 'opacity': 0.8, 'fade-animation': {'to': 0.5, 'duration': 1000},"
                + " 'rotation-animation': {'to': 90, 'cw': true, 'duration': 1000},"
                + " 'moving-animation': [{'to-x': 50, 'to-Y': 200, 'duration': 1000}]}]}";
        ThemeAssets assets = new ThemeAssets(new Gson().fromJson(json, AnimationLayers.class));
        TweenManager tweens = new TweenManager();
        assertEquals(Collections.singletonList("kite"), drawn(build(AnimationsType.CLEAR_DAY, assets, tweens), assets));
        Sprite kite = assets.sprites.get(0);
        // layer units are 1.7 view units, from the view's top left corner; y is the sprite's bottom edge
        assertEquals(100 * 1.7f - 240, kite.getX(), 0.01f);
        // Worked example: y = 400 - 170 - 34 = 196, the bottom edge of a layer 20 units high
        // placed at y 100.
        assertEquals(400 - 100 * 1.7f - 20 * 1.7f, kite.getY(), 0.01f);
        assertEquals(40 * 1.7f, kite.getWidth(), 0.01f);
        assertEquals(0.8f, kite.getColor().a, 0.01f);

        // Two 0.6 s steps add up to 1.2 s, which is past every 1000 ms duration, so each tween
        // rests at its end value.
        tweens.update(0.6f);
        tweens.update(0.6f);
        // the fade tweens the opacity; the size stays
        assertEquals(0.5f, kite.getColor().a, 0.01f);
        assertEquals(1f, kite.getScaleX(), 0.001f);
        // a clockwise turn to 90 degrees is 270 in libGDX's counter-clockwise angles
        assertEquals(270f, kite.getRotation(), 0.01f);
        // The move ends at x = 50 * 1.7 - 240 = -155 and y = 400 - 340 - 34 = 26.
        assertEquals(50 * 1.7f - 240, kite.getX(), 0.01f);
        assertEquals(400 - 200 * 1.7f - 20 * 1.7f, kite.getY(), 0.01f);
    }

    @Test
    public void dropsFallFromTheirSpawnPointAndGoBelowToY() {
        String json = "{'rainy-day': [{'name': 'rain', 'image': 'drop', 'x': 0, 'y': 0, 'width': 2, 'height': 10,"
                + " 'drop-spawn-animation': {'interval': 60000, 'toY': 400, 'speed': 1000, 'points': [{'x': 50, 'y': 0}]}}]}";
        ThemeAssets assets = new ThemeAssets(new Gson().fromJson(json, AnimationLayers.class));
        WeatherAnimation rain = build(AnimationsType.RAINY_DAY, assets, new TweenManager());
        // Nothing is drawn before the first update, because no drop has spawned yet.
        assertEquals(Collections.emptyList(), drawn(rain, assets));

        // A zero-length update still spawns the first drop at the single spawn point. The 60000 ms
        // interval keeps a second drop from appearing during this test.
        rain.update(0f);
        assertEquals(Collections.singletonList("drop"), drawn(rain, assets));
        Sprite drop = assets.sprites.get(0);
        assertEquals(50 * 1.7f - 240, drop.getX(), 0.01f);
        // Worked example: spawn y 0 puts the drop's top at 400, so its bottom edge is 400 - 17 =
        // 383.
        assertEquals(400 - 10 * 1.7f, drop.getY(), 0.01f);

        // speed is view units a second; toY 400 is 400 - 680 - 17 = -297 in view units
        rain.update(0.5f);
        drawn(rain, assets);
        // After 0.5 s at 1000 units a second, the bottom is at 383 - 500 = -117, still above the
        // -297 limit.
        assertEquals(400 - 10 * 1.7f - 500, drop.getY(), 0.01f);
        rain.update(0.5f);
        // Another 0.5 s would take it to -617, below -297, so the drop is gone and nothing is
        // drawn.
        assertEquals(Collections.emptyList(), drawn(rain, assets));
    }

    @Test
    public void aFlippingYoyoMoverTurnsBackAtTheEndOfEachLeg() {
        String json = "{'clear-day': [{'name': 'bird', 'image': 'bird', 'x': 0, 'y': 0, 'width': 10, 'height': 10,"
                + " 'moving-animation': [{'to-x': 100, 'to-Y': 0, 'duration': 1000, 'repeat-count': 1,"
                + " 'reverse-mode': true, 'flip-horizontal': true}]}]}";
        ThemeAssets assets = new ThemeAssets(new Gson().fromJson(json, AnimationLayers.class));
        TweenManager tweens = new TweenManager();
        build(AnimationsType.CLEAR_DAY, assets, tweens);
        Sprite bird = assets.sprites.get(0);

        // At 1.5 s the one-second leg to x 100 is done and the reversing repeat is partway back,
        // so the sprite is flipped to face the return direction.
        tweens.update(1.5f);
        assertTrue(bird.isFlipX());
        // At 2.5 s the single repeat has ended, and the flip is undone at the end of that leg.
        tweens.update(1f);
        assertFalse(bird.isFlipX());
    }
}
