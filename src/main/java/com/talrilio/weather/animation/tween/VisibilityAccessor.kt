/*
 * Lets the tween engine fade an EffectRenderer through one alpha value and toggle its visibility;
 * the type id is ignored.
 */
package com.talrilio.weather.animation.tween

import aurelienribon.tweenengine.TweenAccessor
import com.talrilio.weather.animation.actors.EffectRenderer

class VisibilityAccessor : TweenAccessor<EffectRenderer> {

  override fun setValues(target: EffectRenderer?, type: Int, values: FloatArray?) {
    val alpha: Float = values!![0]
    // Hide the renderer once it is practically transparent
    if (alpha <= 0.01f)
      target?.isVisible = false
    else target?.isVisible = true
    // alpha is stored even when the renderer is hidden, so getValues still returns it.
    target?.alpha = alpha
  }

  override fun getValues(target: EffectRenderer?, type: Int, values: FloatArray?): Int {
    values!![0] = target!!.alpha
    return 1
  }
}
