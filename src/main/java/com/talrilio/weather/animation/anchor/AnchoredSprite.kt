package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.graphics.l
import com.badlogic.gdx.graphics.g2d.a_2
import com.badlogic.gdx.graphics.g2d.d_2
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.common.model.Anchor
import com.talrilio.weather.animation.viewport.ViewportDrawable

class AnchoredSprite(
  private val sprite: d_2, positionX: Float, positionY: Float, private val originX: Float,
  private val originY: Float, private val width: Float, private val height: Float, private val anchor: Anchor,
  scale: Float, rotation: Float
) : AnimationActor {

  /**
   * Each setter pushes its value straight into the sprite, so SpriteAccessor tweens take effect at
   * once.
   */
  var scale: Float = scale
    set(scale) {
      field = scale
      sprite.e(scale)
    }
  var rotation: Float = rotation
    set(rotation) {
      field = rotation
      sprite.f(rotation)
    }
  var positionX: Float = positionX
    set(x) {
      field = x
      sprite.a(x)
    }
  var positionY: Float = positionY
    set(y) {
      field = y
      sprite.b(y)
    }

  init {
    sprite.b(positionX, positionY)
    sprite.a(width, height)
    sprite.g(rotation)
    sprite.e(scale)
    sprite.d(originX, originY)
    sprite.j().a(l.a_2.Linear, l.a_2.Linear)
  }


  override fun update(delta: Float) {
  }

  override fun draw(batch: a_2) {
    sprite.a(batch)
  }

  override fun dispose() {
  }

  override fun setCamera(camera: ViewportDrawable) {
      val fitWidth = camera.viewport!!.screenFitWidth
      val fitHeight = camera.viewport!!.screenFitHeight

      when (anchor) {
        Anchor.FIT_ALL -> {
          sprite.a(fitWidth, fitHeight)
          sprite.b(-fitWidth / 2f, -fitHeight / 2f)
        }
        Anchor.FIT_WIDTH -> {
          // Example: sprite.e() 100, sprite.d() 200 and fit width 800 give 100 * 800 / 200 = 400.
          val height = sprite.e() * fitWidth / sprite.d()
          sprite.b(-fitWidth / 2f, sprite.c())
          sprite.a(fitWidth, height)
        }
        // Stretches to fit width only when sprite.d() is narrower; otherwise keeps positionX. Both
        // set y to fitHeight/2 minus sprite.e().
        Anchor.TOP_AND_FIT_WIDTH_POSSIBLE -> if (sprite.d() < fitWidth) {
          sprite.a(fitWidth, sprite.e())
          sprite.b(-fitWidth / 2f, fitHeight / 2f - sprite.e())
        } else sprite.b(positionX, fitHeight / 2f - sprite.e())
        else -> {
        }
      }
    }
}
