/*
 * Gives each thread its own java.util.Random, created on that thread's first read of random.
 */
package util.random

import java.util.Random

public class ThreadLocalRandomSource : AbstractRandom() {

    private val storage = RandomStorage()

    override val random: Random
        get() = storage.get()

    private class RandomStorage : ThreadLocal<Random>() {

        override fun initialValue(): Random {
            return Random()
        }
    }

}
