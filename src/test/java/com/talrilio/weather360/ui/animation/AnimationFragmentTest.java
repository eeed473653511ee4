/*
 * Opens MainActivity with TestApp.skipIntro and WeatherAnimationTest.noGl applied, then checks
 * that its AnimationFragment sits in the animation container. It also checks that the current
 * theme's installed layer file yields a moon for clear night and rain for a rainy day, and that
 * every image it names exists on disk. It then sends weather and sheet calls to the fragment and
 * destroys the activity.
 */
package com.talrilio.weather360.ui.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.talrilio.weather.animation.actors.WeatherAnimationTest.build;

import aurelienribon.tweenengine.TweenManager;

import com.talrilio.weather.animation.actors.WeatherAnimationTest;
import com.talrilio.weather.animation.actors.WeatherAnimationTest.ThemeAssets;
import com.talrilio.weather.animation.common.model.AnimationLayers;
import com.talrilio.weather.animation.common.model.AnimationsType;
import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.domain.entity.AnimationPath;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileReader;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AnimationFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestApp.skipIntro();
        WeatherAnimationTest.noGl();
    }

    @Test
    public void theMainScreenAnimatesTheCurrentThemeByWeather() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.settle(300);
        AnimationFragment fragment = main.get().getAnimationFragment();
        // The fragment's root view must be a direct child of animation_container.
        assertSame(main.get().findViewById(R.id.animation_container), fragment.getView().getParent());

        // What reset loads once the backend has a GL surface: the current theme's installed layers
        AnimationPath path = fragment.pathRepository.getAnimationPath().toBlocking().first();
        AnimationLayers layers;
        try (FileReader reader = new FileReader(path.animationsLayers())) {
            layers = fragment.gson.fromJson(reader, AnimationLayers.class);
        }
        ThemeAssets assets = new ThemeAssets(layers);
        // ThemeAssets built from those layers must draw exactly one named element per condition:
        // only moon for CLEAR_NIGHT, only rain for RAINY_DAY.
        assertEquals(Collections.singletonList("moon"),
                WeatherAnimationTest.drawn(build(AnimationsType.CLEAR_NIGHT, assets, new TweenManager()), assets));
        assertEquals(Collections.singletonList("rain"),
                WeatherAnimationTest.drawn(build(AnimationsType.RAINY_DAY, assets, new TweenManager()), assets));
        for (String image : assets.images.values()) {
            // Each image name must match a .png file in the theme's animation folder; the
            // assertion message names any missing image.
            assertTrue(image, new File(path.animationFolder(), image + ".png").isFile());
        }

        // The shown city's weather and the sheet reach the fragment before its assets are loaded
        main.get().showWeatherStatus(WeatherStatus.create(WeatherCondition.RAINY, false));
        fragment.expandSheet();
        fragment.collapseSheet();
        main.pause().stop().destroy();
        // After pause, stop and destroy, the fragment must no longer be added.
        assertFalse(fragment.isAdded());
    }
}
