package util.random

import java.util.Random

abstract class AbstractRandom : RandomBase() {

    abstract val random: Random

    /**
     * Expects bitCount in 0..32. For example, bitCount 3 shifts right by 29, leaving 0..7.
     */
    override fun nextBits(bitCount: Int): Int {
        // Upper bitCount bits of a random Int; 0 when bitCount is 0.
        return random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
    }

    override fun nextInt(): Int {
        return random.nextInt()
    }

    override fun nextInt(until: Int): Int {
        return random.nextInt(until)
    }
}
