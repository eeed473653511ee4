package com.talrilio.weather.animation.assets

import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.badlogic.gdx.graphics.g2d.Sprite
import com.talrilio.weather.animation.common.model.AnimationLayers

/**
 * Gives access to the loaded regions, particle effects and layer data.
 */
interface AnimationAssets {

    fun getRegion(name: String): Sprite

    fun getLayers(): AnimationLayers

    /**
     * Used instead of getRegion for layers flagged isRepeating.
     */
    fun getRepeatingRegion(name: String): Sprite

    fun getEffect(name: String): ParticleEffect
}
