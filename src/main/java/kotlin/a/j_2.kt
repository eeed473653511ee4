package kotlin.a

class j_2<out T>(private val iterator: Iterator<T>) : Iterator<h_2<T>> {
    private var a = 0

    /**
     * Returns the next value along with its index.
     * Note: the count is represented as [Int] and thus overflows to negative values
     * after reaching [Int.MAX_VALUE].
     */
    fun a(): h_2<T> {
        // The first call yields index 0; the counter advances even if iterator.next() then throws.
        val index = a
        this.a = index + 1;
        return h_2(index, iterator.next())
    }

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): h_2<T> = a()
}
