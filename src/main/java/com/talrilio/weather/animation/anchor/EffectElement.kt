/*
 * Runs a particle effect as an actor that starts when it is constructed. On setCamera, the effect
 * is placed at the viewport's top-left corner, and each emitter's spawn area is widened past the
 * screen width and stretched to the full height.
 */
package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.viewport.ViewportDrawable

class EffectElement(private val effect: ParticleEffect) : AnimationActor {

  init {
    effect.start()
  }

  override fun setCamera(camera: ViewportDrawable) {
      val fitWidth = camera.viewport!!.screenFitWidth
      val fitHeight = camera.viewport!!.screenFitHeight
      effect.setPosition(-fitWidth / 2f, fitHeight / 2f)

      effect.getEmitters().forEach {
        // With a fit width of 900, the spawn width high becomes 900 / 3 + 900 = 1200.
        it.getSpawnWidth().setHigh(fitWidth / 3 + fitWidth)
        it.getSpawnHeight().setHigh(fitHeight)
      }
    }

  override fun update(delta: Float) {
  }

  override fun draw(batch: Batch) {
    // The effect advances by the frame delta inside draw, so update has no work to do.
    effect.draw(batch, Gdx.graphics.getDeltaTime())
  }

  override fun dispose() {
  }
}
