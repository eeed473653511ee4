/*
 * Returns the last valid index of a list, or -1 when empty.
 */
package kotlin.a

fun <T> List<T>.a(): Int = size - 1
