/*
 * Draws a weather scene with libGDX: a background gradient layer, the current WeatherAnimation,
 * and an effects overlay whose visibility is tweened. create must run first, because it builds the
 * camera that loadLayers, switchAnimation and resize read. render only clears to white until
 * resume clears the paused flag. update and updateReverse pause or resume the animation side and
 * fade the effects in or out, while render advances both tween managers each frame.
 */
package com.talrilio.weather.animation.screen

import aurelienribon.tweenengine.TweenManager

import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.glutils.PixmapTextureData
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.talrilio.weather.animation.common.model.AnimationLayers
import com.talrilio.weather.animation.common.model.AnimationsType
import com.talrilio.weather.animation.actors.EffectRenderer
import com.talrilio.weather.animation.actors.Resettable
import com.talrilio.weather.animation.actors.WeatherAnimation
import com.talrilio.weather.animation.anchor.AnchoredSprite
import com.talrilio.weather.animation.actors.getBackgroundLists
import com.talrilio.weather.animation.tween.SpriteAccessor
import com.talrilio.weather.animation.tween.VisibilityAccessor
import com.talrilio.weather.animation.assets.AnimationAssets
import com.talrilio.weather.animation.viewport.AspectFitter
import com.talrilio.weather.animation.viewport.ViewportDrawable

class AnimationScreen(var listener: Resettable?) : ApplicationAdapter() {

    lateinit var viewportBuilder: AspectFitter
    lateinit var camera: ViewportDrawable
    lateinit var batch: com.badlogic.gdx.graphics.g2d.Batch

    /**
     * animationIndex selects which background layer is drawn, so the order of the layer lists must
     * follow the order of the AnimationsType constants.
     */
    private var currentAnimation: WeatherAnimation? = null
    private var layerSprites: ArrayList<Sprite>? = null
    private var animationIndex: Int = 0

    private val _effects = EffectRenderer()
    /**
     * _inTween is handed to each WeatherAnimation and is paused or resumed with it, while
     * _outTween only drives effect visibility and keeps running.
     */
    private val _inTween = TweenManager()
    private val _outTween = TweenManager()

    /**
     * Starts true, so frames only clear the screen until resume is called.
     */
    private var paused = true

    // Builds the viewport, camera and batch and registers the tween accessors.
    override fun create() {
        val viewWidth = ViewportConfig.viewWidth
        val viewHeight = ViewportConfig.viewHeight
        val baseWidth = ViewportConfig.baseWidth
        val baseHeight = ViewportConfig.baseHeight
        viewportBuilder = AspectFitter(viewWidth, viewHeight, baseWidth, baseHeight)
        val viewport = viewportBuilder.fit(
                Gdx.graphics.getWidth().toFloat(), Gdx.graphics.getHeight().toFloat())
        camera = ViewportDrawable(viewport)
        batch = com.badlogic.gdx.graphics.g2d.SpriteBatch()
        _effects.create()
        aurelienribon.tweenengine.Tween.registerAccessor(AnchoredSprite::class.java, SpriteAccessor())
        aurelienribon.tweenengine.Tween.registerAccessor(EffectRenderer::class.java, VisibilityAccessor())
        listener?.reset()
    }


    /**
     * The duration is delta / 1000, so delta is in milliseconds: 500 gives a 0.5 s fade of the
     * effects up to maxVisibility while the animation stays frozen.
     */
    fun update(delta: Float) {
        _inTween.pause()
        currentAnimation?.pause()
        aurelienribon.tweenengine.Tween.to(_effects, 0, delta / 1000f).target(_effects.maxVisibility()).start(_outTween)
    }


    /**
     * Undoes update: the animation side runs again and the effects fade back to 0 over delta /
     * 1000 seconds.
     */
    fun updateReverse(delta: Float) {
        _inTween.resume()
        currentAnimation?.resume()
        aurelienribon.tweenengine.Tween.to(_effects, 0, delta / 1000f).target(0f).start(_outTween)
    }


    // Refits the viewport to the current screen size and rescales the background layers.
    override fun resize(width: Int, height: Int) {
        super.resize(width, height)
        val viewport = viewportBuilder.fit(Gdx.graphics.getWidth().toFloat(), Gdx.graphics.getHeight().toFloat())
        camera.setVirtualViewport(viewport)
        camera.resize()
        camera.position.set(0f, 0f, 0f)

        // setVirtualViewport just above supplies the viewport that these non-null assertions rely
        // on.
        val fitWidth = camera.viewport!!.screenFitWidth
        val fitHeight = camera.viewport!!.screenFitHeight

        layerSprites?.forEach {
            it.setSize(fitWidth, fitHeight)
            // Sprites are centred on the origin because the camera is placed at (0, 0) above.
            it.setX(-fitWidth / 2f)
            it.setY(-fitHeight / 2f)
        }
        currentAnimation?.setCamera(camera)
    }

    /**
     * Each layer becomes a texture one pixel wide, with one pixel per colour string, so three
     * colours give a 1x3 pixmap that linear filtering stretches into a vertical gradient over the
     * fitted screen. Any previous layers are released first.
     */
    fun loadLayers(animationLayers: AnimationLayers) {
        disposeLayers()
        layerSprites = ArrayList()
        val layers = getBackgroundLists(animationLayers)
        layers.forEach { layer ->
            val pixmap = Pixmap(1, layer.size, Pixmap.Format.RGBA8888)
            layer.forEachIndexed { index, s ->
                pixmap.drawPixel(
                        0,
                        index,
                        Color.rgba8888(Color.valueOf(s)))
            }

            val texture = Texture(PixmapTextureData(pixmap,
                    pixmap.getFormat(), false, false, true))
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)

            val sprite = Sprite(texture)
            val fitWidth = camera.viewport!!.screenFitWidth
            val fitHeight = camera.viewport!!.screenFitHeight
            sprite.setSize(fitWidth, fitHeight)
            sprite.setX(-fitWidth / 2f)
            sprite.setY(-fitHeight / 2f)

            layerSprites!!.add(sprite)
        }
    }

    // The managed textures keep their pixmaps for reloading, so both are released together.
    private fun disposeLayers() {
        layerSprites?.forEach {
            val data = it.texture.textureData
            it.texture.dispose()
            if (data is PixmapTextureData) data.consumePixmap().dispose()
        }
        layerSprites = null
    }

    fun switchAnimation(animationsType: AnimationsType, animationsAssets: AnimationAssets) {
        // A new animation is built only when the type changes, and a null current animation always
        // counts as a change. Asking again for the same type keeps the running animation and its
        // tween state.
        if (currentAnimation?.animationType != animationsType){
            currentAnimation?.dispose()
            currentAnimation = WeatherAnimation(animationsType, animationsAssets, camera, _inTween)
            currentAnimation?.setCamera(camera)
            animationIndex = animationsType.ordinal
        }

    }

    // Draws one frame, or clears the screen to white while paused.
    override fun render() {
        // While paused, or before graphics exist, nothing is updated, so tweens and animations
        // stay frozen.
        if (paused || Gdx.graphics == null) {
            Gdx.gl.glClearColor(1f, 1f, 1f, 1f)
            // color buffer bit
            Gdx.gl.glClear(16384)
            return
        }

        camera.update()

        val delta = Gdx.graphics.getDeltaTime()

        try {
            // Both managers advance by the same frame delta in seconds, unlike the millisecond
            // durations passed to update.
            _inTween.update(delta)
            _outTween.update(delta)
        } catch (ignored: Exception) {
        }


        currentAnimation?.update(delta)
        if (_effects.isVisible) _effects.update()

        Gdx.gl.glClearColor(0.2f, 0.709803922f, 0.898039216f, 1f)
        // color and depth buffer bits
        Gdx.gl.glClear(16640)


        // Passing null selects the batch's default shader for the sprites drawn below.
        batch.setShader(null as ShaderProgram?)
        batch.begin()
        batch.setProjectionMatrix(camera.combined)


        layerSprites?.let {
            // If there are fewer layers than the animation's ordinal, no background is drawn.
            if (it.size > animationIndex)
                it[animationIndex].draw(batch)
        }

        currentAnimation?.draw(batch)

        if (_effects.isVisible) {
            // Flushing sends the queued background and animation sprites to the GPU before the
            // effects draw with the camera.
            batch.flush()
            _effects.draw(batch, camera)
        }

        batch.end()

    }

    // Releases the effects, the current animation, the background layers and the batch.
    override fun dispose() {
        super.dispose()
        _effects.dispose()
        currentAnimation?.dispose()
        disposeLayers()
        batch.dispose()
        listener = null
    }

    /**
     * pause and resume only toggle the flag that render checks.
     */
    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
    }

}
