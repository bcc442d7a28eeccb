/*
 * Thin wrappers over Timber: log, debug and d all log at debug level, logMessage logs at info
 * level with no format arguments, and logError logs at error level with an optional throwable.
 */
package logging

import timber.log.Timber

object AppLogger {

    fun log(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    fun d(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    fun logMessage(message: String) {
        Timber.i(message)
    }

    fun logError(throwable: Throwable?, message: String, vararg args: Any?) {
        Timber.e(throwable, message, *args)
    }
}
