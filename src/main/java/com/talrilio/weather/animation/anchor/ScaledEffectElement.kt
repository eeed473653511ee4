package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.f_2
import com.badlogic.gdx.graphics.g2d.a_2
import com.badlogic.gdx.graphics.g2d.b_2
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.viewport.ViewportDrawable

class ScaledEffectElement(private val effect: b_2, private val originX: Float, private val originY: Float, private val scale: Float) : AnimationActor {

  init {
    effect.a()
    effect.a(originX, originY)
    // Scale is set once here; setCamera does nothing, so the effect ignores viewport size.
    effect.b().forEach {
      it.e().a(scale)
    }
  }

  override fun setCamera(camera: ViewportDrawable) {

  }

  override fun update(delta: Float) {
  }

  override fun draw(batch: a_2) {
    effect.a(batch, f_2.b.e())
  }

  override fun dispose() {
  }
}
