package com.talrilio.weather.animation.screen

import a.a.h_2

import com.badlogic.gdx.e_2
import com.badlogic.gdx.f_2
import com.badlogic.gdx.graphics.b_2
import com.badlogic.gdx.graphics.g2d.d_2
import com.badlogic.gdx.graphics.glutils.m
import com.badlogic.gdx.graphics.glutils.n
import com.badlogic.gdx.graphics.j_2
import com.badlogic.gdx.graphics.l
import com.talrilio.weather.animation.common.model.AnimationLayers
import com.talrilio.weather.animation.common.model.AnimationsType
import com.talrilio.weather.animation.actors.EffectRenderer
import com.talrilio.weather.animation.actors.Resettable
import com.talrilio.weather.animation.actors.WeatherAnimation
import com.talrilio.weather.animation.anchor.AnchoredSprite
import com.talrilio.weather.animation.screen.actors.getBackgroundLists
import com.talrilio.weather.animation.tween.SpriteAccessor
import com.talrilio.weather.animation.tween.VisibilityAccessor
import com.talrilio.weather.animation.assets.AnimationAssets
import com.talrilio.weather.animation.viewport.AspectFitter
import com.talrilio.weather.animation.viewport.ViewportDrawable

/**
 * Draws a background layer chosen by the animation type's ordinal, the current animation, then the
 * effects on top. It starts paused.
 */
class AnimationScreen(var listener: Resettable?) : e_2() {

    lateinit var viewportBuilder: AspectFitter
    lateinit var camera: ViewportDrawable
    lateinit var batch: com.badlogic.gdx.graphics.g2d.a_2

    private var currentAnimation: WeatherAnimation? = null
    private var layerSprites: ArrayList<d_2>? = null
    private var animationIndex: Int = 0

    private val _effects = EffectRenderer()
    private val _inTween = h_2()
    private val _outTween = h_2()

    /**
     * Until resume() is called, each frame only clears to white.
     */
    private var paused = true

    // Builds the viewport, camera and batch and registers the tween accessors.
    override fun a() {
        val viewWidth = ViewportConfig.viewWidth
        val viewHeight = ViewportConfig.viewHeight
        val baseWidth = ViewportConfig.baseWidth
        val baseHeight = ViewportConfig.baseHeight
        viewportBuilder = AspectFitter(viewWidth, viewHeight, baseWidth, baseHeight)
        val viewport = viewportBuilder.fit(
                f_2.b.a().toFloat(), f_2.b.b().toFloat())
        camera = ViewportDrawable(viewport)
        batch = com.badlogic.gdx.graphics.g2d.e_2()
        _effects.create()
        a.a.d_2.a(AnchoredSprite::class.java, SpriteAccessor())
        a.a.d_2.a(EffectRenderer::class.java, VisibilityAccessor())
        listener?.reset()
    }


    fun update(delta: Float) {
        _inTween.a()
        currentAnimation?.pause()
        // The duration is delta divided by 1000, so 500 becomes 0.5. The effects fade toward their
        // maximum visibility on the out-tween.
        a.a.d_2.a(_effects, 0, delta / 1000f).d(_effects.maxVisibility()).a(_outTween)
    }


    fun updateReverse(delta: Float) {
        _inTween.b()
        currentAnimation?.resume()
        // This reverses update(): the in-tween and the animation resume, and the effects fade back
        // to 0.
        a.a.d_2.a(_effects, 0, delta / 1000f).d(0f).a(_outTween)
    }


    // Refits the viewport to the current screen size and rescales the background layers.
    override fun a(width: Int, height: Int) {
        super.a(width, height)
        val viewport = viewportBuilder.fit(f_2.b.a().toFloat(), f_2.b.b().toFloat())
        camera.viewport = viewport
        camera.resize()
        camera.a.a(0f, 0f, 0f)

        val fitWidth = camera.viewport!!.screenFitWidth
        val fitHeight = camera.viewport!!.screenFitHeight

        // Each layer is stretched over the fit area and offset by half, so it is centred on the
        // origin. A 600x854 fit puts it at -300, -427.
        layerSprites?.forEach {
            it.a(fitWidth, fitHeight)
            it.a(-fitWidth / 2f)
            it.b(-fitHeight / 2f)
        }
        currentAnimation?.resize(camera)
    }

    fun loadLayers(animationLayers: AnimationLayers) {
        layerSprites = ArrayList()
        val layers = animationLayers.getBackgroundLists()
        layers.forEach { layer ->
            val pixmap = j_2(1, layer.size, j_2.b_2.RGBA8888)
            layer.forEachIndexed { index, s ->
                pixmap.a(
                        0,
                        index,
                        b_2.b(b_2.a(s)))
            }

            val texture = l(m(pixmap,
                    pixmap.i(), false, false, true))
            texture.a(l.a_2.Linear, l.a_2.Linear)

            val sprite = d_2(texture)
            // Requires a() to have run, since camera is lateinit.
            val fitWidth = camera.viewport!!.screenFitWidth
            val fitHeight = camera.viewport!!.screenFitHeight
            sprite.a(fitWidth, fitHeight)
            sprite.a(-fitWidth / 2f)
            sprite.b(-fitHeight / 2f)

            pixmap.c()
            layerSprites!!.add(sprite)
        }
    }

    fun switchAnimation(animationsType: AnimationsType, animationsAssets: AnimationAssets) {
        // A request for the same type keeps the running animation. Only a new type disposes the
        // old one and rebuilds it.
        if (currentAnimation?.animationType != animationsType){
            currentAnimation?.dispose()
            currentAnimation = WeatherAnimation(animationsType, animationsAssets, camera, _inTween)
            currentAnimation?.resize(camera)
            animationIndex = animationsType.ordinal
        }

    }

    // Draws one frame, or clears the screen to white while paused.
    override fun b() {
        if (paused || f_2.b == null) {
            f_2.g.glClearColor(1f, 1f, 1f, 1f)
            // color buffer bit
            f_2.g.glClear(16384)
            return
        }

        camera.apply()

        val delta = f_2.b.e()

        // Exceptions from the tween updates are swallowed so the frame still draws.
        try {
            _inTween.a(delta)
            _outTween.a(delta)
        } catch (ignored: Exception) {
        }


        currentAnimation?.update(delta)
        if (_effects.isVisible()) _effects.update()

        f_2.g.glClearColor(0.2f, 0.709803922f, 0.898039216f, 1f)
        // color and depth buffer bits
        f_2.g.glClear(16640)


        batch.a(null as n?)
        batch.a()
        batch.a(camera.f)


        layerSprites?.let {
            // If there are fewer layers than the ordinal, no background is drawn.
            if (it.size > animationIndex)
                it[animationIndex].a(batch)
        }

        currentAnimation?.draw(batch)

        if (_effects.isVisible()) {
            batch.d()
            _effects.draw(batch, camera)
        }

        batch.b()

    }

    // Releases the effects and the current animation.
    override fun e() {
        super.e()
        _effects.dispose()
        currentAnimation?.dispose()
        // Dropped so the disposed screen no longer calls reset.
        listener = null
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

}
