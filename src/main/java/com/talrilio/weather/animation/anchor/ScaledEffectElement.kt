/*
 * Runs a particle effect at a fixed origin, independent of the viewport. It starts and positions
 * the effect once, sets each emitter's spawn width high to scale, and after that only draws it.
 */
package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.viewport.ViewportDrawable

class ScaledEffectElement(private val effect: ParticleEffect, private val originX: Float, private val originY: Float, private val scale: Float) : AnimationActor {

  init {
    effect.start()
    effect.setPosition(originX, originY)
    effect.getEmitters().forEach {
      it.getSpawnWidth().setHigh(scale)
    }
  }

  override fun setCamera(camera: ViewportDrawable) {

  }

  override fun update(delta: Float) {
  }

  override fun draw(batch: Batch) {
    // Drawing also advances the effect by the frame delta.
    effect.draw(batch, Gdx.graphics.getDeltaTime())
  }

  override fun dispose() {
  }
}
