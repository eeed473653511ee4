/*
 * Wraps one Sprite as an animation actor whose opacity, rotation and position properties forward
 * every assignment to the sprite, so a tween can drive them directly. The constructor sets up the
 * sprite once with the given geometry and linear filtering. After that, setCamera resizes or moves
 * it against the viewport's fit size according to the anchor. update and dispose do nothing, and
 * draw renders the sprite with the caller's batch.
 */
package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.common.model.Anchor
import com.talrilio.weather.animation.viewport.ViewportDrawable

class AnchoredSprite(
  private val sprite: Sprite, positionX: Float, positionY: Float, private val originX: Float,
  private val originY: Float, private val width: Float, private val height: Float, private val anchor: Anchor,
  opacity: Float, rotation: Float
) : AnimationActor {

  /**
   * Each backing field keeps the last assigned value so reads, such as those by
   * SpriteAccessor.getValues, return it without querying the sprite.
   */
  var opacity: Float = opacity
    set(opacity) {
      field = opacity
      sprite.setAlpha(opacity)
    }
  var rotation: Float = rotation
    set(rotation) {
      field = rotation
      sprite.setRotation(rotation)
    }
  var positionX: Float = positionX
    set(x) {
      field = x
      sprite.setX(x)
    }
  var positionY: Float = positionY
    set(y) {
      field = y
      sprite.setY(y)
    }

  init {
    sprite.setPosition(positionX, positionY)
    sprite.setSize(width, height)
    sprite.rotate(rotation)
    sprite.setAlpha(opacity)
    sprite.setOrigin(originX, originY)
    // setFilter acts on the texture itself, so any other sprite sharing that texture is filtered
    // linearly as well.
    sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)
  }


  override fun update(delta: Float) {
  }

  override fun draw(batch: Batch) {
    sprite.draw(batch)
  }

  override fun dispose() {
  }

  /**
   * Each branch treats the origin as the viewport centre, so -fitWidth/2 is the left edge and
   * fitHeight/2 is the top edge.
   */
  override fun setCamera(camera: ViewportDrawable) {
      val fitWidth = camera.viewport!!.screenFitWidth
      val fitHeight = camera.viewport!!.screenFitHeight

      when (anchor) {
        Anchor.FIT_ALL -> {
          sprite.setSize(fitWidth, fitHeight)
          sprite.setPosition(-fitWidth / 2f, -fitHeight / 2f)
        }
        Anchor.FIT_WIDTH -> {
          // Example: sprite.getHeight() 100, sprite.getWidth() 200 and fit width 800 give 100 * 800 / 200 = 400.
          val height = sprite.getHeight() * fitWidth / sprite.getWidth()
          // Only x moves to the left edge; y stays where it was, and the new height is computed
          // before the size changes.
          sprite.setPosition(-fitWidth / 2f, sprite.getY())
          sprite.setSize(fitWidth, height)
        }
        // Stretches to fit width only when sprite.getWidth() is narrower; otherwise keeps positionX. Both
        // set y to fitHeight/2 minus sprite.getHeight().
        Anchor.TOP_AND_FIT_WIDTH_POSSIBLE -> if (sprite.getWidth() < fitWidth) {
          sprite.setSize(fitWidth, sprite.getHeight())
          sprite.setPosition(-fitWidth / 2f, fitHeight / 2f - sprite.getHeight())
        } else sprite.setPosition(positionX, fitHeight / 2f - sprite.getHeight())
        else -> {
        }
      }
    }
}
