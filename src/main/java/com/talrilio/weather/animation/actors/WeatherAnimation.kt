/*
 * Builds the scene for one animation type from its layer data and runs it as a single actor. At
 * construction each layer becomes one child actor: a particle effect, a drop spawner, a horizontal
 * scroller or an anchored sprite. Its positions are converted from layer units into view
 * coordinates centred on the viewport, and sprites may also get tweens started on the shared
 * tweenManager. Afterwards update, draw, setCamera and dispose fan out to the children in layer
 * order, and update is skipped while paused.
 */
package com.talrilio.weather.animation.actors

import aurelienribon.tweenengine.Timeline
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenCallback
import aurelienribon.tweenengine.TweenManager
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.Texture
import com.talrilio.weather.animation.anchor.AnchoredSprite
import com.talrilio.weather.animation.anchor.EffectElement
import com.talrilio.weather.animation.anchor.ScaledEffectElement
import com.talrilio.weather.animation.anchor.ScrollingEntities
import com.talrilio.weather.animation.anchor.SpawnerEffect
import com.talrilio.weather.animation.assets.AnimationAssets
import com.talrilio.weather.animation.common.model.AnimationsType
import com.talrilio.weather.animation.common.model.Entity
import com.talrilio.weather.animation.common.model.SpawnPoint
import com.talrilio.weather.animation.screen.ViewportConfig
import com.talrilio.weather.animation.tween.SpriteAccessor
import com.talrilio.weather.animation.viewport.ViewportDrawable

class WeatherAnimation(val animationType: AnimationsType,
                       private val animationAssets: AnimationAssets,
                       private val camera: ViewportDrawable,
                       private val tweenManager: TweenManager)
    : AnimationActor {

    /**
     * While true, update stops passing time to the children; draw still runs, so the scene stays
     * visible but frozen.
     */
    private var paused = false

    /**
     * Children built in init, one per layer, in layer order; every forwarding method walks this
     * list in that same order.
     */
    private val actors: ArrayList<AnimationActor> = arrayListOf()

    init {
        // The type is resolved through getLayersFor, so a type without its own branch shows the
        // clear-day layers.
        getLayersFor(animationType, animationAssets)?.let { layers ->
            layers.forEach { layer ->
                val xPoint = toScreenX(layer.x)
                // Passing the layer height makes the result the layer's bottom edge rather than
                // its top; see toScreenY.
                val yPoint = toScreenY(layer.y, layer.height)
                val width = scaleWidth(layer.width)
                val height = scaleHeight(layer.height)
                val originX = scaleWidth(layer.originX)
                val originY = scaleHeight(layer.originY)

                // Rotation is mirrored into the opposite direction: 30 becomes 330, and 0 becomes
                // 360.
                val angle = 360 - layer.rotation.toFloat()

                val region = if (layer.isRepeating)
                    animationAssets.getRepeatingRegion(layer.image)
                else animationAssets.getRegion(layer.image)

                // Sets the texture to repeat on both axes and resizes the region to the layer's
                // converted position and size, so a smaller image tiles across the layer. The wrap
                // mode belongs to the texture, so it affects every region that shares it.
                if (layer.isRepeating) {
                    region.getTexture().setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat)
                    region.setRegion(xPoint.toInt(), yPoint.toInt(), width.toInt(), height.toInt())
                }

                // Layer kinds are checked in a fixed order: particle effect, drop spawn,
                // horizontal scroll, then plain sprite. Each return@forEach ends the current
                // layer, so a layer yields one actor and ignores the settings of any later kind.
                val effect = layer.particleEffect
                if (effect != null) {
                    // Full-screen effects get no position or size. Other effects are placed at the
                    // layer's converted corner and given the scaled effect width.
                    if (effect.isFullScreen) {
                        val fullScreenEffect = animationAssets.getEffect(effect.name)
                        actors.add(EffectElement(
                                fullScreenEffect
                        ))
                    } else {
                        val particleEffect = animationAssets.getEffect(effect.name)
                        val particleEffectWidth = scaleWidth(effect.width)
                        actors.add(ScaledEffectElement(
                                particleEffect,
                                xPoint,
                                yPoint,
                                particleEffectWidth
                        ))
                    }
                    return@forEach
                }

                val dropSpawnAnimation = layer.dropSpawnAnimation
                if (dropSpawnAnimation != null) {
                    // Spawn points are converted with the layer height, as the layer itself is, so
                    // the points share its coordinate space; the end height toY is converted the
                    // same way.
                    val spawnPoints = arrayListOf<SpawnPoint>()
                    dropSpawnAnimation.points.forEach {
                        spawnPoints.add(SpawnPoint(toScreenX(it.x.toDouble()), toScreenY(it.y.toDouble(), layer.height)))
                    }
                    actors.add(
                            SpawnerEffect(
                                    region,
                                    spawnPoints,
                                    width,
                                    height,
                                    layer.opacity.toFloat(),
                                    angle,
                                    dropSpawnAnimation.interval,
                                    toScreenY(dropSpawnAnimation.toY, layer.height),
                                    dropSpawnAnimation.speed.toFloat()
                            )
                    )
                    return@forEach
                }

                val scrollAnimation = layer.horizontalSpawnAnimation
                if (scrollAnimation != null) {
                    val initialEntities = arrayListOf<Entity>()
                    scrollAnimation.initialValues.forEach {
                        initialEntities.add(Entity(
                                toScreenX(it.x.toDouble()),
                                toScreenY(it.y.toDouble(), layer.height),
                                scaleWidth(it.width.toDouble()),
                                scaleHeight(it.height.toDouble())
                        ))
                    }

                    // The value -1 is kept untouched because converting it would turn it into an
                    // ordinary coordinate, namely -1.7 minus half the view width.
                    val leftBound = if (scrollAnimation.leftBound == -1f)
                        -1f
                    else toScreenX(scrollAnimation.leftBound.toDouble())

                    val rightBound = if (scrollAnimation.rightBound == -1f)
                        -1f
                    else toScreenX(scrollAnimation.rightBound.toDouble())

                    // Unlike SpawnerEffect and AnchoredSprite, this actor receives layer.rotation
                    // unchanged rather than the mirrored angle.
                    actors.add(ScrollingEntities(
                            region,
                            scrollAnimation.isToRight,
                            scrollAnimation.speed.toFloat(),
                            initialEntities,
                            layer.opacity.toFloat(),
                            layer.rotation.toFloat(),
                            scrollAnimation.interval,
                            scrollAnimation.isSpawnOnlyReachBounds,
                            leftBound,
                            rightBound
                    ))
                    return@forEach
                }

                val anchor = layer.anchor
                val opacity = layer.opacity.toFloat()

                // For layers with none of the three special kinds, a sprite is built that the
                // tweens below can animate through SpriteAccessor.
                val actor = AnchoredSprite(region, xPoint, yPoint, originX, originY, width, height, anchor, opacity, angle)

                actors.add(actor)

                // fade animation
                layer.fadeAnimation?.let { anim ->
                    val pos = Tween.to(actor, SpriteAccessor.types.opacityType, anim.duration / 1000f)
                            .target(anim.to.toFloat())
                            .delay(anim.startDelay / 1000f)

                    // Durations and delays are divided by 1000, so 1500 becomes 1.5. repeatYoyo
                    // plays alternate repeats backwards, while repeat restarts each repeat from
                    // the beginning.
                    if (anim.isReverseMode)
                        pos.repeatYoyo(anim.repeatCount, anim.repeatDelay / 1000f)
                    else
                        pos.repeat(anim.repeatCount, anim.repeatDelay / 1000f)

                    pos.start(tweenManager)
                }

                // rotating animation
                layer.rotationAnimation?.let { anim ->

                    val endAngle = if (anim.isClockwise) {
                        (360f - anim.toAngle.toFloat()) % 360f
                    } else {
                        anim.toAngle.toFloat() % 360f
                    }

                    // Clockwise targets are mirrored to match the mirrored start angle: toAngle 90
                    // gives 270 and toAngle 360 gives 0. Counter-clockwise targets keep toAngle
                    // modulo 360, so 450 gives 90.
                    val pos = Tween.to(actor, SpriteAccessor.types.rotationType, anim.duration / 1000f)
                            .target(endAngle)
                            .delay(anim.startDelay / 1000f)

                    if (anim.isReverseMode)
                        pos.repeatYoyo(anim.repeatCount, anim.repeatDelay / 1000f)
                    else
                        pos.repeat(anim.repeatCount, anim.repeatDelay / 1000f)

                    // Fade and rotation tweens are started separately, so they run alongside each
                    // other and alongside the moving sequence.
                    pos.start(tweenManager)
                }

                // Moving steps are chained in a sequence timeline, so each step starts after the
                // previous one finishes. Their targets use the same conversion as the layer
                // position, including the layer height.
                layer.movingAnimations?.let { animations ->

                    val timeline = Timeline.createSequence()

                    animations.forEach { animation ->

                        val anim = Tween.to(actor, SpriteAccessor.types.positionType, animation.duration / 1000f)
                                .target(toScreenX(animation.toX), toScreenY(animation.toY, layer.height))
                                .delay(animation.startDelay / 1000f)

                        if (animation.isReverseMode)
                            anim.repeatYoyo(animation.repeatCount, animation.repeatDelay / 1000f)
                        else
                            anim.repeat(animation.repeatCount, animation.repeatDelay / 1000f)

                        // Easing code 1 selects Back.INOUT and code 2 selects Bounce.INOUT; any
                        // other code keeps the tween's default easing.
                        when (animation.easing) {
                            1 -> anim.ease(aurelienribon.tweenengine.equations.Back.INOUT)
                            2 -> anim.ease(aurelienribon.tweenengine.equations.Bounce.INOUT)
                        }

                        anim.setCallbackTriggers(255)

                        anim.setCallback(object : TweenCallback {

                            // When an event with code 4 arrives and isFlipHorizontal is set, the
                            // region is flipped horizontally. Because flip toggles, each further
                            // such event reverses the facing again.
                            override fun onEvent(i: Int, source: aurelienribon.tweenengine.BaseTween<*>) {
                                when (i) {
                                    4 -> {
                                        if (animation.isFlipHorizontal) {
                                            region.flip(true, false)
                                        }
                                    }
                                }
                            }
                        })
                        timeline.push(anim)
                    }
                    // Only the timeline is started on the manager, and it drives the tweens pushed
                    // into it.
                    timeline.start(tweenManager)
                }

            }

        }

    }

    /**
     * Scales x from layer units and shifts it so the view centre is 0. With a view width of 1080,
     * x 100 gives 170 - 540 = -370.
     */
    private fun toScreenX(value: Double): Float {
        val metric = ViewportConfig.sizes
        return (value * ANIMATION_SCALE - metric.viewWidth / 2).toFloat()
    }

    /**
     * Flips y to point upward, recentres it on the view and subtracts the scaled image height,
     * giving the bottom edge. With a view height of 1920, y 100 and height 50 give 960 - 170 - 85
     * = 705.
     */
    private fun toScreenY(value: Double, imageHeight: Double): Float {
        val metrics = ViewportConfig.sizes
        return (metrics.viewHeight / 2 - value * ANIMATION_SCALE - imageHeight * ANIMATION_SCALE).toFloat()
    }

    /**
     * Width and height use the same factor, so aspect ratios from the layer data are kept.
     */
    private fun scaleWidth(value: Double): Float {
        return (value * ANIMATION_SCALE).toFloat()
    }

    private fun scaleHeight(value: Double): Float {
        return (value * ANIMATION_SCALE).toFloat()
    }

    /**
     * Only sets the flag; tweens already started on tweenManager are not touched here.
     */
    fun pause() {
        paused = true
    }

    override fun update(delta: Float) {
        if (!paused) {
            actors.forEach { it.update(delta) }
        }
    }

    /**
     * Draws every child in list order, even while paused.
     */
    override fun draw(batch: Batch) {
        actors.forEach { it.draw(batch) }
    }

    /**
     * Forwards the viewport to each child actor in list order.
     */
    override fun setCamera(camera: ViewportDrawable) {
        actors.forEach {
            it.setCamera(camera)
        }
    }

    fun resume() {
        paused = false
    }

    private companion object {
        /**
         * Factor used by all four conversion helpers for positions and sizes.
         */
        const val ANIMATION_SCALE = 1.7f
    }

    /**
     * Disposes each child actor; this method itself does not dispose anything obtained from
     * animationAssets.
     */
    override fun dispose() {
        actors.forEach { it.dispose() }
    }
}
