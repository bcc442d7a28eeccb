package app.concurrent

/**
 * A simple lock used to protect critical sections.
 */
interface SyncLock {
    companion object {
        /**
         * Compile-time constant, inlined at every use site.
         */
        const val initialState: Int = 0
    }

    /**
     * Acquires the lock.
     */
    fun lock()

    /**
     * Unlocks a previously acquired lock.
     */
    fun unlock()
}
