package com.talrilio.weather.animation.viewport

import com.badlogic.gdx.f_2

class Viewport(val width: Float, val height: Float, fit: Boolean)
{
    fun screenFitWidth() = fitWidth(f_2.b.a(), f_2.b.b())

    /**
     * Keeps the height and widens to the screen ratio when the screen is wider or within 0.01.
     * Otherwise it keeps the width. Example: 16x9 on 2:1 gives 18; on 4:3 gives 16.
     */
    fun fitWidth(screenWidth: Float, screenHeight: Float): Float {
        val targetRatio = width / height
        val relativeRatio = screenWidth / screenHeight
        return if (relativeRatio > targetRatio || Math.abs(relativeRatio - targetRatio) < 0.01f) {
            height * relativeRatio
        } else {
            width
        }
    }

    fun screenFitHeight() = fitHeight(f_2.b.a(), f_2.b.b())

    /**
     * Counterpart of fitWidth. Example: 16x9 on 4:3 gives 12; on 2:1 gives 9.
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
