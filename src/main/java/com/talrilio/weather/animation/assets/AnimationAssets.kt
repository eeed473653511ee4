package com.talrilio.weather.animation.assets

import com.badlogic.gdx.graphics.g2d.b_2
import com.badlogic.gdx.graphics.g2d.d_2
import com.talrilio.weather.animation.common.model.AnimationLayers

/**
 * Gives access to the loaded regions, particle effects and layer data.
 */
interface AnimationAssets {

    fun getRegion(name: String): d_2

    fun getLayers(): AnimationLayers

    /**
     * Used instead of getRegion for layers flagged isRepeating.
     */
    fun getRepeatingRegion(name: String): d_2

    fun getEffect(name: String): b_2
}
