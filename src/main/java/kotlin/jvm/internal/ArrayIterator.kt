package kotlin.jvm.internal

/** Read-only iterator over the elements of an array. */
internal class a<out T>(private val g: Array<out T>) : kotlin.jvm.internal.m.a, MutableIterator<T> {
    private var f = 0

    override fun hasNext() = f < g.size

    override fun next() =
        try {
            g[f++]
        } catch(e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment, so f stays at g.size and every later next() fails the
            // same way.
            f--
            throw NoSuchElementException(e.message)
        }

    override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
