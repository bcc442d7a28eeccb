package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A [SyncLock] that delegates to [lock].
 */
open class LockAdapter(val lock: Lock = ReentrantLock()) : SyncLock {

    /**
     * Acquires the underlying lock.
     */
    override fun lock() {
        // Blocks until acquired; the default ReentrantLock lets the holding thread reacquire,
        // needing one unlock per lock.
        lock.lock()
    }

    /**
     * Unlocks a previously acquired lock.
     */
    override fun unlock() {
        // With a ReentrantLock, unlocking from a thread that does not hold it throws
        // IllegalMonitorStateException.
        lock.unlock()
    }
}
