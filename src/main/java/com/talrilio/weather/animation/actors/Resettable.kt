/*
 * Declares a single no-argument reset operation for implementers to provide.
 */
package com.talrilio.weather.animation.actors

interface Resettable {

    fun reset()
}
