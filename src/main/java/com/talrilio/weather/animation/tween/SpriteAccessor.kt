/*
 * Lets the tween engine read and write an AnchoredSprite's opacity, rotation and position,
 * selected by the type ids in the companion object. setValues goes through the sprite's property
 * setters, so each tween step reaches the underlying sprite immediately.
 */
package com.talrilio.weather.animation.tween

import aurelienribon.tweenengine.TweenAccessor
import com.talrilio.weather.animation.anchor.AnchoredSprite

class SpriteAccessor : TweenAccessor<AnchoredSprite> {

  /**
   * An unknown type is ignored and a null target makes the write a no-op, but values must not be
   * null.
   */
  override fun setValues(target: AnchoredSprite?, type: Int, values: FloatArray?) {
    if (type == opacityType) {
      target?.opacity = values!![0]
    } else if (type == rotationType) {
      target?.rotation = values!![0]
    } else if (type == positionType) {
      target?.positionX = values!![0]
      target?.positionY = values!![1]
    }
  }

  /**
   * Returns the count of floats written: 1 for opacity or rotation, 2 for position, -1 for an
   * unknown type.
   */
  override fun getValues(target: AnchoredSprite?, type: Int, values: FloatArray?): Int {
    if (type == opacityType) {
      values!![0] = target!!.opacity
      return 1
    } else if (type == rotationType) {
      values!![0] = target!!.rotation
      return 1
    } else if (type == positionType) {
      values!![0] = target!!.positionX
      values!![1] = target!!.positionY
      return 2
    } else {
      return -1
    }
  }

  companion object types {
    // Tween type ids handled by this accessor
    var opacityType: Int = 1
      private set
    var rotationType: Int = 2
      private set
    var positionType: Int = 3
      private set

    init {
      opacityType = 1
      rotationType = 2
      positionType = 3
    }
  }
}
