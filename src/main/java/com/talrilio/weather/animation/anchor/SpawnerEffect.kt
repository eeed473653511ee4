package com.talrilio.weather.animation.anchor

import com.badlogic.gdx.graphics.l
import com.badlogic.gdx.graphics.g2d.a_2
import com.badlogic.gdx.graphics.g2d.d_2
import com.badlogic.gdx.math.b_2
import com.badlogic.gdx.utils.j_2
import com.badlogic.gdx.utils.q
import com.talrilio.weather.animation.actors.AnimationActor
import com.talrilio.weather.animation.common.model.SpawnPoint
import com.talrilio.weather.animation.viewport.ViewportDrawable

class SpawnerEffect(
  private val sprite: d_2, private val spawnPoints: ArrayList<SpawnPoint>, private val width: Float,
  private val height: Float, private val scale: Float, private val rotation: Float,
  private val spawnRate: Int, private val bottomY: Float, private val velocity: Float
) : AnimationActor {

  private var lastSpawn: Long = 0
  private var currentIndex: Int = 0
  private var spawned: ArrayList<SpawnPoint>

  private val pool: SpawnPointPool

  init {
    this.spawned = ArrayList()
    this.pool = SpawnPointPool()
    sprite.a(width, height)
    sprite.e(scale)
    sprite.d(width / 2f, height / 2f)
    sprite.g(rotation)
    sprite.j().a(l.a_2.Linear, l.a_2.Linear)
  }

  private fun spawn() {
    // At most one point spawns per update, and only once more than spawnRate has passed since the
    // last q.b() reading.
    if (q.b() - lastSpawn > spawnRate) {
      val point = pool.c() as SpawnPoint
      val p: SpawnPoint = spawnPoints.get(currentIndex++)
      // Wraps so the spawn points repeat in order; an empty spawnPoints list throws on get first.
      currentIndex %= spawnPoints!!.size
      point.x = p.x
      point.y = p.y
      spawned.add(point)
      lastSpawn = q.b()
    }
  }

  private fun moveAndRecycle(delta: Float) {
    val iterator = spawned.iterator()
    while (iterator.hasNext()) {
      val point = iterator.next()
      point.y = b_2.a(point.y, point.y - velocity, delta)
      // Points below bottomY go back to the pool for reuse rather than being dropped.
      if (point.y < bottomY) {
        iterator.remove()
        pool.a(point)
      }
    }
  }

  override fun draw(batch: a_2) {
    // One sprite is repositioned and drawn per point, so every point shares its size, scale and
    // rotation.
    spawned.forEach {
      sprite.b(it.x, it.y)
      sprite.a(batch)
    }
  }

  override fun dispose() {
    pool.d()
    spawned.clear()
  }

  override fun update(delta: Float) {
    // Moving before spawning draws a new point at its exact spawn position in its first frame.
    moveAndRecycle(delta)
    spawn()
  }

  override fun setCamera(camera: ViewportDrawable) {

  }


  private class SpawnPointPool : j_2() {
    override fun b(): SpawnPoint {
      return SpawnPoint()
    }
  }
}
