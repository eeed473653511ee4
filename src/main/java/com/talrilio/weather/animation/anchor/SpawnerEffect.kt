/*
 * Drops copies of a sprite from a cycle of fixed spawn points and moves each one down until it
 * falls below bottomY. Each update first moves the live points and frees those below bottomY into
 * a pool. It may then take a pooled point and copy the next spawn point's coordinates into it. The
 * configured list is read in order, wraps around and is never changed. setCamera does nothing, so
 * all positions are absolute.
 */
package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.utils.Pool
import com.badlogic.gdx.utils.TimeUtils
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.common.model.SpawnPoint
import com.talrilio.weather.animation.viewport.ViewportDrawable

class SpawnerEffect(
  private val sprite: Sprite, private val spawnPoints: ArrayList<SpawnPoint>, private val width: Float,
  private val height: Float, private val opacity: Float, private val rotation: Float,
  private val spawnRate: Int, private val bottomY: Float, private val velocity: Float
) : AnimationActor {

  private var lastSpawn: Long = 0
  private var currentIndex: Int = 0
  private var spawned: ArrayList<SpawnPoint>

  private val pool: SpawnPointPool

  init {
    this.spawned = ArrayList()
    this.pool = SpawnPointPool()
    sprite.setSize(width, height)
    sprite.setAlpha(opacity)
    sprite.setOrigin(width / 2f, height / 2f)
    sprite.rotate(rotation)
    sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)
  }

  private fun spawn() {
    // At most one point spawns per update, and only once more than spawnRate has passed since the
    // last TimeUtils.millis() reading.
    if (TimeUtils.millis() - lastSpawn > spawnRate) {
      val point = pool.obtain() as SpawnPoint
      // Coordinates are copied into a pooled point, so recycling never touches the configured
      // list; with 3 points, currentIndex runs 0, 1, 2, 0.
      val p: SpawnPoint = spawnPoints.get(currentIndex++)
      currentIndex %= spawnPoints!!.size
      point.x = p.x
      point.y = p.y
      spawned.add(point)
      lastSpawn = TimeUtils.millis()
    }
  }

  private fun moveAndRecycle(delta: Float) {
    val iterator = spawned.iterator()
    while (iterator.hasNext()) {
      val point = iterator.next()
      // This is y - velocity * delta, so velocity 200 at delta 0.1 drops a point by 20.
      point.y = MathUtils.lerp(point.y, point.y - velocity, delta)
      if (point.y < bottomY) {
        iterator.remove()
        pool.free(point)
      }
    }
  }

  override fun draw(batch: Batch) {
    // One sprite is repositioned and drawn per point, so every point shares its size, opacity and
    // rotation.
    spawned.forEach {
      sprite.setPosition(it.x, it.y)
      sprite.draw(batch)
    }
  }

  override fun dispose() {
    // Clearing the live list as well means nothing is drawn after disposal.
    pool.clear()
    spawned.clear()
  }

  override fun update(delta: Float) {
    moveAndRecycle(delta)
    spawn()
  }

  override fun setCamera(camera: ViewportDrawable) {

  }


  private class SpawnPointPool : Pool<SpawnPoint>() {
    override fun newObject(): SpawnPoint {
      return SpawnPoint()
    }
  }
}
