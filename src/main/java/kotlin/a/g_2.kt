package kotlin.a

/**
 * Wraps this Iterable so that iterating it returns each element together with its index.
 */
public fun <T> Iterable<T>.a(): Iterable<h_2<T>> {
    // Takes a factory, not an iterator, so each pass starts fresh from index 0.
    return i_2 {iterator()}
}
/**
 * Returns the last element of the list.
 */
public fun <T> List<T>.b(): T {
    // Needed because a() gives -1 on an empty list.
    if (isEmpty())
        throw NoSuchElementException("List is empty.")
    return this[a()]
}
