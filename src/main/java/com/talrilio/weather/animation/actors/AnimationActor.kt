/*
 * Common contract for scene parts that advance by a time step, draw into a batch, accept a
 * viewport and release resources.
 */
package com.talrilio.weather.animation.actors

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.utils.Disposable
import com.talrilio.weather.animation.viewport.ViewportDrawable

interface AnimationActor : Disposable {

    fun update(delta: Float)

    fun draw(batch: Batch)

    fun setCamera(camera: ViewportDrawable)
}
