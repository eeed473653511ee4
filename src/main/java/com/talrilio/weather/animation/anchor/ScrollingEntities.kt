/*
 * Scrolls a repeating row of entities horizontally between startX and finalX, drawing each one
 * with a single shared sprite. Each update first moves every entity and returns those past the far
 * bound to a pool. It may then spawn one new entity with the geometry of the next pattern slot,
 * cycling through the initial layout. When either bound is given as -1, setCamera must run before
 * updates, because only then is that bound taken from the viewport width.
 */
package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.utils.Pool
import com.badlogic.gdx.utils.TimeUtils
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.common.model.Entity
import com.talrilio.weather.animation.viewport.ViewportDrawable

class ScrollingEntities(
  private val sprite: Sprite, private val scrollRight: Boolean, private val speed: Float,
  initValues: ArrayList<Entity>, opacity: Float, private val rotation: Float, private val spawnRate: Int,
  private val bounded: Boolean, private var startX: Float, private var finalX: Float
) : AnimationActor {

  private var lastSpawn: Long = 0
  private var currentIndex: Int = 0

  /**
   * pattern holds copies of the initial geometry, so the slots stay fixed while the original
   * entities move and are later freed into the pool.
   */
  private val pattern: ArrayList<Entity>
  private var entities: ArrayList<Entity>
  private val pool: EntityPool

  private var resolveStart: Boolean = false
  private var resolveEnd: Boolean = false

  init {
    pattern = ArrayList()
    this.entities = ArrayList()
    pool = EntityPool()

    // -1 means the bound is taken from the camera viewport
    if (finalX == -1f) resolveEnd = true
    if (startX == -1f) resolveStart = true

    sprite.setAlpha(opacity)
    sprite.rotate(rotation)
    sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)

    for (p in initValues) {
      this.entities.add(p)
      pattern.add(Entity(p.x, p.y, p.width, p.height))
    }
  }

  private fun spawn() {
    if (TimeUtils.millis() - lastSpawn > spawnRate && canSpawn()) {
      val entity = pool.obtain() as Entity
      val p: Entity = pattern.get(currentIndex++)
      currentIndex %= pattern.size
      // Scrolling right starts an entity just left of startX so it enters from outside; scrolling
      // left starts it at finalX.
      entity.x = if (scrollRight) startX - p.width else finalX
      entity.y = p.y
      entity.width = p.width
      entity.height = p.height
      entities.add(entity)
      lastSpawn = TimeUtils.millis()
    }
  }

  private fun canSpawn(): Boolean {
    // When bounded, a new entity waits until the newest one has fully cleared the spawn edge, so
    // the two do not overlap there.
    if (bounded) {
      if (entities.isEmpty()) {
        return true
      }
      val last: Entity = entities.last()
      if (scrollRight) {
        if (last.x > startX) {
          return true
        }
      } else {
        if (last.x + last.width < finalX) {
          return true
        }
      }
      return false
    }
    return true
  }

  private fun moveEntities(delta: Float) {
    val iterator = entities.iterator()

    while (iterator.hasNext()) {
      val entity = iterator.next()
      if (scrollRight) {
        // lerp(x, x + speed, delta) equals x + speed * delta, so speed 120 at delta 0.5 moves an
        // entity 60 units.
        entity.x = MathUtils.lerp(entity.x, entity.x + speed, delta)
        if (entity.x > finalX) {
          iterator.remove()
          pool.free(entity)
        }
      } else {
        entity.x = MathUtils.lerp(entity.x, entity.x - speed, delta)
        if (entity.x + entity.width < startX) {
          iterator.remove()
          pool.free(entity)
        }
      }
    }
  }

  override fun draw(batch: Batch) {
    entities.forEach {
      sprite.setPosition(it.x, it.y)
      sprite.setSize(it.width, it.height)
      sprite.setOrigin(it.width / 2f, it.height / 2f)
      sprite.draw(batch)
    }
  }

  override fun setCamera(camera: ViewportDrawable) {
    if (resolveEnd) finalX = camera.viewport!!.screenFitWidth / 2f

    if (resolveStart) startX = -camera.viewport!!.screenFitWidth / 2f
  }

  override fun dispose() {
    pool.clear()
  }


  override fun update(delta: Float) {
    moveEntities(delta)
    spawn()
  }

  private class EntityPool : Pool<Entity>() {
    override fun newObject(): Entity {
      return Entity()
    }
  }
}
