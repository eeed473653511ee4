package kotlin.a

/**
 * An [Iterable] that returns values from the underlying iterator along with an [Int] value,
 * which represents the number of elements encountered so far.
 * Note: the count is represented as [Int] and thus overflows after [Int.MAX_VALUE].
 */
class i_2<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<h_2<T>> {

    /**
     * Each call makes a new iterator, so concurrent or repeated loops each count from 0.
     */
    override fun iterator(): Iterator<h_2<T>> = j_2(iteratorFactory())
}
