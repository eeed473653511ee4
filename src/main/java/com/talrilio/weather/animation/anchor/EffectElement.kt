package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.f_2
import com.badlogic.gdx.graphics.g2d.a_2
import com.badlogic.gdx.graphics.g2d.b_2
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.viewport.ViewportDrawable

class EffectElement(private val effect: b_2) : AnimationActor {

  init {
    effect.a()
  }

  override fun setCamera(camera: ViewportDrawable) {
      val fitWidth = camera.viewport!!.screenFitWidth
      val fitHeight = camera.viewport!!.screenFitHeight
      // Puts the effect at x = -fitWidth/2 and y = fitHeight/2 of the fit area.
      effect.a(-fitWidth / 2f, fitHeight / 2f)

      effect.b().forEach {
        // Example: fit width 900 gives 900 / 3 + 900 = 1200.
        it.e().a(fitWidth / 3 + fitWidth)
        it.f().a(fitHeight)
      }
    }

  override fun update(delta: Float) {
  }

  override fun draw(batch: a_2) {
    effect.a(batch, f_2.b.e())
  }

  override fun dispose() {
  }
}
