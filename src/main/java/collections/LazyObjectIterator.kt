/*
 * Computes elements lazily. hasNext asks b() for a value only when none is ready, caches a
 * non-null result, and treats null as the end of iteration.
 */
package collections

abstract class LazyObjectIterator<T> : Iterator<T> {
    var nextValue: T? = null

    // 1 = value ready, 2 = not computed yet, 3 = done, 4 = computing
    var state: Int = 2

    override fun hasNext(): Boolean {
        val current = state
        // Calling hasNext again while a value is being computed fails with
        // IllegalArgumentException.
        require(current != 4)
        val ordinal = androidx.camera.core.g_2.m(current)
        if (ordinal != 0) {
            if (ordinal == 2) {
                return false
            }
            state = 4
            val iterator = this as `as`.a_2.b_2
            val next = iterator.b()
            if (next != null) {
                iterator.nextValue = next
                iterator.state = 1
            } else {
                iterator.state = 3
            }
            if (state != 1) {
                return false
            }
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // Marks the cached value as consumed, so the next hasNext call computes a fresh one.
        state = 2
        return nextValue as T
    }
}
