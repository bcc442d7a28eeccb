package util.random

import java.io.Serializable

/**
 * Base class for random number generators. Subclasses supply [nextBits], [nextInt] and the bounded [nextInt];
 * [nextIntRange] is built on top of them.
 */
abstract class RandomBase {
    /**
     * Returns an integer uniformly distributed between [from] inclusive and [until] exclusive.
     *
     * @throws IllegalArgumentException if [until] is not greater than [from].
     */
    open fun nextIntRange(from: Int, until: Int): Int {
        if (until <= from)  {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        val rangeSize = until - from

        // The range size overflows Int: draw from the whole Int range until the value falls inside.
        if (rangeSize <= 0 && rangeSize != Int.MIN_VALUE) {
            // The span covers more than half of all Int values here, so the expected number of
            // draws stays below two.
            while (true) {
                val number = nextInt()
                if (from <= number && number < until) {
                    return number
                }
            }
        }

        // For example, rangeSize 8 has 28 leading zeros, so 31 - 28 = 3 bits give 0..7.
        // Int.MIN_VALUE, a span of 2^31, also takes this path and draws 31 bits.
        val nextNumber = when {
            // Fast path for power of 2 bound.
            (-rangeSize and rangeSize) == rangeSize -> nextBits(31 - rangeSize.countLeadingZeroBits())

            // Rejection sampling so that the remainder stays uniformly distributed.
            else -> {
                while (true) {
                    // ushr(1) keeps bound non-negative, so the remainder always lies in
                    // 0..rangeSize-1.
                    val bound = nextInt().ushr(1)
                    val result = bound % rangeSize
                    // The sum passes Int.MAX_VALUE only when bound falls in the last, incomplete
                    // block of rangeSize values. Rejecting that block keeps each remainder equally
                    // likely.
                    if (bound - result + (rangeSize - 1) >= 0) {
                        return from + result
                    }
                }
            }
        }

        return from + nextNumber
    }

    /** Returns an integer uniformly distributed between 0 (inclusive) and [until] (exclusive). */
    abstract fun nextInt(until: Int): Int

    /**
     *  Returns a random Int number.
     *  All 2^32 Int number can be produced by this method with approximately the same probability.
     */
    abstract fun nextInt(): Int

    /**
     * Returns an Int number composed of [bitCount] random bits,
     * uniformly distributed between 0 and 2^[bitCount] - 1.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Every call goes to implementation, which is fixed once when the companion initializes.
     */
    companion object Default : RandomBase(), Serializable {
        internal val implementation: RandomBase = kotlin.internal.IMPLEMENTATIONS.defaultPlatformRandom()

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt(): Int = implementation.nextInt()

        override fun nextInt(until: Int): Int = implementation.nextInt(until)

        override fun nextIntRange(from: Int, until: Int): Int = implementation.nextIntRange(from, until)

        /**
         * Serialized form wrapper that ensures we load to the same [Default] instance on deserialization.
         */
        private object SerializedDefault : Serializable {
            private fun readResolve(): Any = Default
        }

        /**
         * Java serialization finds writeReplace and readResolve by name even though they are
         * private, so renaming either breaks the round trip.
         */
        private fun writeReplace(): Any = SerializedDefault
    }
}
