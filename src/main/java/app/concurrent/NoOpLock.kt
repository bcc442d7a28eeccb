package app.concurrent

/**
 * A no-operation implementation of [SyncLock].
 */
internal object NoOpLock : SyncLock {
    /**
     * Both calls return at once, so guarded sections get no mutual exclusion.
     */
    override fun lock() = Unit
    override fun unlock() = Unit
}
