package kotlin.jvm.internal

import kotlin.jvm.internal.markers.KMappedMarker

/** Read-only iterator over the elements of an array. */
internal class a<out T>(private val array: Array<out T>) : KMappedMarker, MutableIterator<T> {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next() =
        try {
            array[index++]
        } catch(e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment, so index stays at array.size and every later next() fails the
            // same way.
            index--
            throw NoSuchElementException(e.message)
        }

    override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
