package com.talrilio.weather.animation.actors

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.talrilio.weather.animation.viewport.ViewportDrawable

/**
 * The veil over the animation while the details sheet is up: a black layer over the whole fit
 * area whose alpha VisibilityAccessor tweens between 0 and maxVisibility().
 */
class EffectRenderer {

    var isVisible = false
    var alpha = 0f

    private var texture: Texture? = null

    fun create() {
        val pixmap = Pixmap(1, 1, Pixmap.Format.RGBA8888)
        pixmap.setColor(Color.WHITE)
        pixmap.fill()
        texture = Texture(pixmap)
        pixmap.dispose()
    }

    // The veil has no motion of its own; the tween changes it.
    fun update() {
    }

    fun draw(batch: Batch, camera: ViewportDrawable) {
        val width = camera.viewport!!.screenFitWidth
        val height = camera.viewport!!.screenFitHeight
        val previous = batch.color.cpy()
        batch.setColor(0f, 0f, 0f, alpha)
        batch.draw(texture, -width / 2f, -height / 2f, width, height)
        batch.color = previous
    }

    fun dispose() {
        texture?.dispose()
        texture = null
    }

    fun maxVisibility() = MAX_VISIBILITY

    private companion object {
        const val MAX_VISIBILITY = 0.5f
    }
}
