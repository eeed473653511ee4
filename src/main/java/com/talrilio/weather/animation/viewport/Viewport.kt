/*
 * Holds a target size and stretches one side of it to match the screen's aspect ratio, reading the
 * screen size from libGDX graphics.
 */
package com.talrilio.weather.animation.viewport

import com.badlogic.gdx.Gdx

class Viewport(val width: Float, val height: Float, fit: Boolean)
{
    val screenFitWidth get() = fitWidth(Gdx.graphics.getWidth().toFloat(), Gdx.graphics.getHeight().toFloat())

    fun fitWidth(screenWidth: Float, screenHeight: Float): Float {
        val targetRatio = width / height
        val relativeRatio = screenWidth / screenHeight
        // Ratios within 0.01 count as equal. A wider screen widens the width to the height times
        // the screen ratio, so 480x800 on 1440x1920 gives 600.
        return if (relativeRatio > targetRatio || Math.abs(relativeRatio - targetRatio) < 0.01f) {
            height * relativeRatio
        } else {
            width
        }
    }

    val screenFitHeight get() = fitHeight(Gdx.graphics.getWidth().toFloat(), Gdx.graphics.getHeight().toFloat())

    /**
     * A narrower screen keeps the width and grows the height, so 480x800 on 1080x1920 gives about
     * 853.
     */
    fun fitHeight(screenWidth: Float, screenHeight: Float): Float {
        val targetRatio = width / height
        val relativeRatio = screenWidth / screenHeight
        return if (relativeRatio > targetRatio || Math.abs(relativeRatio - targetRatio) < 0.01f) {
            height
        } else {
            width / relativeRatio
        }
    }
}
