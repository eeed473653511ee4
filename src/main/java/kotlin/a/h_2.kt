/*
 * Immutable pair of an index in a and an element in b, compared by both fields and hashed
 * consistently with that comparison.
 */
package kotlin.a

/**
 * A value together with its index.
 */
public class h_2<out T>(private val a: Int, private val b: T) {
    fun a(): Int = a

    fun b(): T = b

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is h_2<*>) return false
        return a == other.a && b == other.b
    }

    /**
     * Index 2 with a null value hashes to 62.
     */
    override fun hashCode(): Int = (b?.hashCode() ?: 0) + a * 31

    override fun toString(): String = "IndexedValue(index=$a, value=$b)"
}
