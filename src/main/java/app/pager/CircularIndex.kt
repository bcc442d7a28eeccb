/*
 * Computes the neighbouring item index for pager navigation from a current index and an item
 * count. WrappingIndex steps around the ends and ClampedIndex stops at them. Both return
 * RecyclerView.NO_POSITION when count is zero or negative, because the `in 1..Int.MAX_VALUE` check
 * accepts every positive count.
 */
package app.pager

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

sealed class CircularIndex(protected val count: Int) {
    abstract fun next(): Int
    abstract fun previous(): Int

    class WrappingIndex(private val index: Int, count: Int) : CircularIndex(count) {
        override fun next(): Int {
            return when (count) {
                in 1..Int.MAX_VALUE -> (index + 1) % count
                else -> RecyclerView.NO_POSITION
            }
        }

        /**
         * Adding count before the modulo keeps the result non-negative: index 0 with count 5 gives
         * (0 - 1 + 5) % 5 = 4, and next from index 4 gives 5 % 5 = 0.
         */
        override fun previous(): Int {
            return when (count) {
                in 1..Int.MAX_VALUE -> (index - 1 + count) % count
                else -> RecyclerView.NO_POSITION
            }
        }
    }

    class ClampedIndex(private val index: Int, count: Int) : CircularIndex(count) {
        /**
         * With index 4 and count 5, min(5, 4) keeps the result at 4. Previous from index 0 stays
         * at max(0, -1) = 0.
         */
        override fun next(): Int {
            return when (count) {
                in 1..Int.MAX_VALUE -> min(index + 1, count - 1)
                else -> RecyclerView.NO_POSITION
            }
        }

        override fun previous(): Int {
            return when (count) {
                in 1..Int.MAX_VALUE -> max(0, index - 1)
                else -> RecyclerView.NO_POSITION
            }
        }
    }
}
