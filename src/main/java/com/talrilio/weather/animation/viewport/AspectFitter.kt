/*
 * Chooses a size inside a min/max box. A size already inside is kept; otherwise it scales to the
 * maximum width and then to the minimum width, keeping the aspect ratio, and as a last resort
 * returns the minimum corner.
 */
package com.talrilio.weather.animation.viewport

class AspectFitter(private val minX: Float, private val minY: Float, private val maxX: Float, private val maxY: Float) {
    /**
     * Bounds are inclusive, so a point on an edge counts as inside.
     */
    private fun contains(x: Float, y: Float) = !(x < minX || x > maxX || y < minY || y > maxY)


    fun fit(width: Float, height: Float): Viewport {
        if (width in minX..maxX && height in minY..maxY)
            return Viewport(width, height, fit = true)

        val ratio = width / height
        // x_min / width
        val scaleToMinX = minX / width
        // Fill to the maximum width, keeping the aspect ratio
        val maxFillX = maxX / width * width
        // With a box of 320..800 by 480..1280, 1000x1500 has ratio 0.667, which gives 800x1200,
        // and that is inside.
        val maxFillY = maxFillX / ratio

        val maxFill = contains(maxFillX, maxFillY)

        if (maxFill) {
            return Viewport(maxFillX, maxFillY, fit = false)
        } else {
            val minFillX = scaleToMinX * width
            val minFillY = minFillX / ratio

            val minFill = contains(minFillX, minFillY)

            if (minFill) {
                return Viewport(minFillX, minFillY, fit = false)
            }
        }

        // Fall back to the minimum size
        return Viewport(minX, minY, fit = true)
    }
}
