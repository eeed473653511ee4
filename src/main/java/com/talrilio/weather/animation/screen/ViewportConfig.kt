/*
 * Holds the fixed view and base sizes that AnimationScreen passes to AspectFitter; the private
 * setters keep these values from being changed outside the companion.
 */
package com.talrilio.weather.animation.screen

class ViewportConfig {

    companion object sizes {
        var viewWidth = 480f
            private set
        var viewHeight = 800f
            private set
        var baseWidth = 600f
            private set
        var baseHeight = 854f
            private set

        init {
            viewWidth = 480f
            viewHeight = 800f
            baseWidth = 600f
            baseHeight = 854f
        }
    }
}
