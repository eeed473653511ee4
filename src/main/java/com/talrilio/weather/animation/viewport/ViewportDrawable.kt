/*
 * Orthographic camera whose view follows a Viewport. resize sizes it to the screen-fitted
 * viewport, and update builds a projection shifted by the viewport size times the world factors.
 * The viewport must be set, through the constructor or setVirtualViewport, before either runs,
 * because both dereference it with !!.
 */
package com.talrilio.weather.animation.viewport

import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Vector3

class ViewportDrawable(viewport: Viewport?, worldWidth: Float = 0f, worldHeight: Float = 0f)
    : OrthographicCamera() {
    var viewport: Viewport? = viewport
        private set
    private val scratchVector = Vector3()
    /**
     * Holds fractions of the viewport size: with a viewport 480 wide and worldWidth 0.5, the
     * projection shifts 240 units right.
     */
    private val worldSize = Vector2()

    init {
        worldSize.set(worldWidth, worldHeight)
    }

    // Orthographic projection around the viewport size scaled by the world offset
    override fun update() {
        val left = -0.5f * viewportWidth * zoom + viewport!!.width * worldSize.x
        val right = 0.5f * viewportWidth * zoom + viewport!!.width * worldSize.x
        val top = 0.5f * viewportHeight * zoom + viewport!!.height * worldSize.y
        val bottom = -0.5f * viewportHeight * zoom + viewport!!.height * worldSize.y

        projection.setToOrtho(left, right, bottom, top, Math.abs(near), Math.abs(far))
        view.setToLookAt(position, scratchVector.set(position).add(direction), up)
        // Combined is projection times view, and its inverse feeds the frustum used for culling.
        combined.set(projection)
        Matrix4.mul(combined.`val`, view.`val`)
        invProjectionView.set(combined)
        Matrix4.inv(invProjectionView.`val`)
        frustum.update(invProjectionView)
    }

    fun setVirtualViewport(virtualViewport: Viewport) {
        viewport = virtualViewport
    }

    fun resize() {
        val viewportWidth = viewport!!.screenFitWidth
        val viewportHeight = viewport!!.screenFitHeight
        // setToOrtho centres the position and calls update, so the projection is rebuilt here.
        setToOrtho(false, viewportWidth, viewportHeight)
    }
}
